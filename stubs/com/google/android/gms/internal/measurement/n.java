// Stand-in for the measurement SDK's dynamic filter timestamp message (a filter index and the
// time in seconds it last matched), the message that the app's EventFilterState builds.
package com.google.android.gms.internal.measurement;

public final class n extends f0<n, Object> {
    private static final n DEFAULT_INSTANCE = new n();

    private int index;
    private long timestamp;

    /** A new builder of the message. */
    public static unnamed.MessageBuilder s() {
        return (unnamed.MessageBuilder) DEFAULT_INSTANCE.p(5);
    }

    /** Sets the filter index. */
    public static void u(n message, int value) {
        message.index = value;
    }

    /** Sets the timestamp. */
    public static void v(n message, long value) {
        message.timestamp = value;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new n();
            case 5:
                return new unnamed.MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
