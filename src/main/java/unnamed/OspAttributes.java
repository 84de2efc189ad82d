package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The OSP report attributes (OspAttributesFactory makes them): the settings they read, the group
 * of collectors that hears of activities and sessions, and each collector as wrapped for the set.
 */
public final class OspAttributes {
    public final SettingsManager settingsManager;
    public final ListenerGroup collectors;
    public final AttributeCollectorAdapter<BasicLoggingAttributeCollector> basicLogging;
    public final AttributeCollectorAdapter<BasicLoggingAttributeCollector> basicLoggingFlagged;
    public final AttributeCollectorAdapter<ApplicationLoggingAttributeCollector> applicationLogging;
    public final AttributeCollectorAdapter<UsageTracker> usage;

    public OspAttributes(SettingsManager settingsManager, ListenerGroup collectors,
                         AttributeCollectorAdapter<BasicLoggingAttributeCollector> basicLogging,
                         AttributeCollectorAdapter<BasicLoggingAttributeCollector> basicLoggingFlagged,
                         AttributeCollectorAdapter<ApplicationLoggingAttributeCollector> applicationLogging,
                         AttributeCollectorAdapter<UsageTracker> usage) {
        this.settingsManager = settingsManager;
        this.collectors = collectors;
        this.basicLogging = basicLogging;
        this.basicLoggingFlagged = basicLoggingFlagged;
        this.applicationLogging = applicationLogging;
        this.usage = usage;
    }
}
