// Stand-in for the measurement SDK's event item message (a name, a key and a long value), the
// message that the app's ProtoEventBuilder builds.
package com.google.android.gms.internal.measurement;

public final class q extends f0<q, Object> {
    private static final q DEFAULT_INSTANCE = new q();

    private String name = "";
    private String key = "";
    private long longValue;

    /** The default (empty) message. */
    public static q v() {
        return DEFAULT_INSTANCE;
    }

    /** Sets the long value. */
    public static void C(q message, long value) {
        message.longValue = value;
    }

    /** Sets the name. */
    public static void z(q message, String value) {
        value.getClass();
        message.name = value;
    }

    /** Sets the key. */
    public static void A(q message, String value) {
        value.getClass();
        message.key = value;
    }

    @Override
    public final void mergeFields(f0 other) {
        q from = (q) other;
        if (!from.name.isEmpty()) {
            name = from.name;
        }
        if (!from.key.isEmpty()) {
            key = from.key;
        }
        if (from.longValue != 0L) {
            longValue = from.longValue;
        }
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new q();
            case 5:
                return new unnamed.ProtoEventBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
