/*
 * Reports whether the measurement flag log_event_and_bundle_v2 is on, reading it through a shared
 * boolean setting whose default is true.
 */
package unnamed;

public final class LogEventAndBundleFlags implements EnabledCheck {
    public static final BooleanSetting logEventAndBundleV2 = new ColumnValueFactory(FlagUriProvider.contentUri(), false, true).booleanValue("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) logEventAndBundleV2.get()).booleanValue();
    }
}
