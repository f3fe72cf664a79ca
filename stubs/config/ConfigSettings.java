// Stand-in for Remote Config's settings and their builder (one class here, as the caller uses it).
package config;

public final class ConfigSettings {
    public long minimumFetchInterval;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }
}
