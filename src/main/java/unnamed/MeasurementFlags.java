package unnamed;

import android.net.Uri;

/**
 * Reads Play Services flags for measurement
 */
public final class MeasurementFlags implements SafelistFlags {
    public static final BooleanSetting storeNullFlag;
    public static final BooleanSetting storeFlag;
    public static final BooleanSetting eventSafelistFlag;
    /** Whether a sequence filter keeps each second once and honours a reset (EventFilterState). */
    public static final FlagDefinition FILTER_SEQUENCE_DEDUP = new BooleanFlag("measurement.audience.filter_sequence_dedup", false);

    static {
        Uri uri = FlagUriProvider.contentUri();
        // Each flag defaults to true when no stored value is found.
        ColumnValueFactory column = new ColumnValueFactory(uri, true, true);
        eventSafelistFlag = column.booleanValue("measurement.collection.event_safelist", true);
        storeNullFlag = column.booleanValue("measurement.service.store_null_safelist", true);
        storeFlag = column.booleanValue("measurement.service.store_safelist", true);
    }

    @Override
    public final void init() {
    }

    @Override
    public final boolean storeNullSafelist() {
        // Cast and unboxed, so the setting must hold a Boolean.
        return (Boolean) storeNullFlag.get();
    }

    @Override
    public final boolean storeSafelist() {
        return (Boolean) storeFlag.get();
    }

    /** The first of the flags: whether the event safelist is collected. */
    public final boolean primaryFlag() {
        return (Boolean) eventSafelistFlag.get();
    }

    /** The second of the flags: whether the service stores a null safelist. */
    public final boolean secondaryFlag() {
        return storeNullSafelist();
    }
}
