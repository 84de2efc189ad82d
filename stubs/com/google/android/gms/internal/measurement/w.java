// Stand-in for the measurement SDK's sequence filter timestamps message (a filter index and the
// times in seconds it matched), the message that the app's EventFilterState builds.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class w extends f0<w, Object> {
    private static final w DEFAULT_INSTANCE = new w();

    private int index;
    private List<Long> timestamps = new ArrayList<>();

    /** A new builder of the message. */
    public static unnamed.MessageBuilder t() {
        return (unnamed.MessageBuilder) DEFAULT_INSTANCE.p(5);
    }

    /** Sets the filter index. */
    public static void w(w message, int value) {
        message.index = value;
    }

    /** Adds the timestamps. */
    public static void x(w message, Iterable<? extends Long> values) {
        for (Long value : values) {
            message.timestamps.add(value);
        }
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new w();
            case 5:
                return new unnamed.MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
