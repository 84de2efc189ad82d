/*
 * Message builder with two constructors; the int one ignores its argument and seeds the builder
 * from p.q() instead of y.r().
 */
package unnamed;

public final class EmptyHolder2 extends MessageBuilder implements MessageAccessor {
    public EmptyHolder2() {
        super(com.google.android.gms.internal.measurement.y.r());
    }

    public EmptyHolder2(int i) {
        super(com.google.android.gms.internal.measurement.p.q());
    }
}
