// Stand-in for the measurement SDK's event bundle message (a sequence number, a name, a list of
// event items and the earliest/latest timestamps), the message that the app's
// MeasurementMessageBuilder builds.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class o extends f0<o, Object> {
    private static final o DEFAULT_INSTANCE = new o();

    private int sequence;
    private String name = "";
    private List<q> items = new ArrayList<>();
    private long minTimestamp;
    private long maxTimestamp;

    /** The default (empty) message. */
    public static o v() {
        return DEFAULT_INSTANCE;
    }

    /** Sets the sequence number. */
    public static void D(o message, int value) {
        message.sequence = value;
    }

    /** Adds an item. */
    public static void A(o message, q item) {
        item.getClass();
        message.items.add(item);
    }

    /** Sets the name. */
    public static void E(o message, String value) {
        value.getClass();
        message.name = value;
    }

    /** Replaces the item at index. */
    public static void z(o message, int index, q item) {
        item.getClass();
        message.items.set(index, item);
    }

    /** The earliest timestamp. */
    public final long s() {
        return minTimestamp;
    }

    /** The latest timestamp. */
    public final long t() {
        return maxTimestamp;
    }

    /** The item at index. */
    public final q w(int index) {
        return items.get(index);
    }

    /** The name. */
    public final String x() {
        return name;
    }

    /** The items. */
    public final List<q> y() {
        return items;
    }

    @Override
    public final void mergeFields(f0 other) {
        o from = (o) other;
        if (from.sequence != 0) {
            sequence = from.sequence;
        }
        if (!from.name.isEmpty()) {
            name = from.name;
        }
        items.addAll(from.items);
        if (from.minTimestamp != 0L) {
            minTimestamp = from.minTimestamp;
        }
        if (from.maxTimestamp != 0L) {
            maxTimestamp = from.maxTimestamp;
        }
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new o();
            case 5:
                return new unnamed.MeasurementMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
