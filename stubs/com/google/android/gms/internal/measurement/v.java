// Stand-in for the measurement SDK's audience result data message (the result and status bits as
// longs, the timestamps of the dynamic filters and those of the sequence filters), the message
// that the app's EventFilterState builds.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class v extends f0<v, Object> {
    private static final v DEFAULT_INSTANCE = new v();

    private List<Long> results = new ArrayList<>();
    private List<Long> statuses = new ArrayList<>();
    private List<n> dynamicTimestamps = new ArrayList<>();
    private List<w> sequenceTimestamps = new ArrayList<>();

    /** A new builder of the message. */
    public static unnamed.MessageBuilder v() {
        return (unnamed.MessageBuilder) DEFAULT_INSTANCE.p(5);
    }

    /** Adds the status bits. */
    public static void D(v message, Iterable<? extends Long> values) {
        for (Long value : values) {
            message.statuses.add(value);
        }
    }

    /** Adds the result bits. */
    public static void F(v message, Iterable<? extends Long> values) {
        for (Long value : values) {
            message.results.add(value);
        }
    }

    /** Adds the timestamps of dynamic filters. */
    public static void H(v message, Iterable<? extends n> values) {
        for (n value : values) {
            message.dynamicTimestamps.add(value);
        }
    }

    /** Adds the timestamps of sequence filters. */
    public static void K(v message, Iterable<? extends w> values) {
        for (w value : values) {
            message.sequenceTimestamps.add(value);
        }
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new v();
            case 5:
                return new unnamed.MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
