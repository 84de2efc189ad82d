package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags: each one registered here, with its default, so that reading one flag off
 * the main thread can refresh them all (FlagCache.getValue).
 */
public final class ServiceConstants2 {
    /** Every registered flag, in the order registered. */
    public static final List<FlagCache> ENTRIES = Collections.synchronizedList(new ArrayList<>());
    public static final List<FlagCache> entries = ENTRIES;
    public static final List<FlagCache> values = ENTRIES;
    public static final List<FlagCache> VALUES = ENTRIES;
    public static final List<FlagCache> FLAGS = ENTRIES;
    public static final List<FlagCache> flags = ENTRIES;
    public static final List<FlagCache> ITEMS = ENTRIES;
    public static final List<FlagCache> SERVICES = ENTRIES;
    public static final List<FlagCache> names = ENTRIES;

    /** Whether engagement time is recorded. */
    public static final FlagCache ENGAGEMENT_CHECK = register("measurement.engagement_check", true);
    /** Whether remote configuration is read. */
    public static final FlagCache REMOTE_CONFIG_FLAG = register("measurement.remote_config", false);
    /** Whether settings may be set per app. */
    public static final FlagCache PER_APP_FLAG = register("measurement.per_app", false);
    /** The most bytes one upload batch holds. */
    public static final FlagCache maxBatchBytes = register("measurement.max_batch_bytes", 65536);
    /** The most events one upload batch holds. */
    public static final FlagCache maxBatchEvents = register("measurement.max_batch_events", 1000);

    private ServiceConstants2() {
    }

    private static FlagCache register(String name, Object defaultValue) {
        FlagCache flag = new FlagCache(name, defaultValue, defaultValue, null);
        ENTRIES.add(flag);
        return flag;
    }
}
