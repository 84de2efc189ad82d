/*
 * BaseFrame constructed with 9 that adds no members.
 */
package unnamed;

public final class SizedBuffer9 extends BaseFrame {
    public SizedBuffer9() {
        super(9);
    }
}
