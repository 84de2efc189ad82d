// Stand-in for the measurement SDK's audience filter results message (the audience id, whether the
// audience is new, and its current and previous result data), the message that the app's
// EventFilterState builds.
package com.google.android.gms.internal.measurement;

public final class m extends f0<m, Object> {
    private static final m DEFAULT_INSTANCE = new m();

    private int audienceId;
    private boolean newAudience;
    private v currentData;
    private v previousData;

    /** A new builder of the message. */
    public static unnamed.MessageBuilder r() {
        return (unnamed.MessageBuilder) DEFAULT_INSTANCE.p(5);
    }

    /** The default (empty) message. */
    public static m s() {
        return DEFAULT_INSTANCE;
    }

    /** Sets the audience id. */
    public static void v(m message, int value) {
        message.audienceId = value;
    }

    /** Sets the current result data. */
    public static void w(m message, v value) {
        value.getClass();
        message.currentData = value;
    }

    /** Sets the previous result data. */
    public static void x(m message, v value) {
        value.getClass();
        message.previousData = value;
    }

    /** Sets whether the audience is new. */
    public static void y(m message, boolean value) {
        message.newAudience = value;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new m();
            case 5:
                return new unnamed.MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
