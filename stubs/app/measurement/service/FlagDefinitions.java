// Stand-in for the analytics SDK's flag definitions: with no server handing out overrides, a flag's value is its default.
package app.measurement.service;

public final class FlagDefinitions {
    public static final FlagDefinitions monitorInterval = new FlagDefinitions("measurement.monitoring.sample_period_millis", 86400000L);
    public static final FlagDefinitions remoteConfigCheck = new FlagDefinitions("measurement.remote_config.check_removed", true);
    public static final FlagDefinitions serviceExemption = new FlagDefinitions("measurement.service.exempt", false);
    public static final FlagDefinitions backgroundEngagement = new FlagDefinitions("measurement.engagement.keep_on_background", false);

    public final String name;
    private final Object defaultValue;

    FlagDefinitions(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(get(null));
    }
}
