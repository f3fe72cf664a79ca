// Stand-in for Remote Config's config container builder.
package cache;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshotBuilder {
    public JSONObject values = new JSONObject();

    public ConfigSnapshot build() throws JSONException {
        return new ConfigSnapshot(values);
    }
}
