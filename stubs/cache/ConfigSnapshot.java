// Stand-in for Remote Config's config container: a set of key/value pairs.
package cache;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject values;

    ConfigSnapshot(JSONObject values) {
        this.values = values;
    }

    public static ConfigSnapshotBuilder newBuilder() {
        return new ConfigSnapshotBuilder();
    }
}
