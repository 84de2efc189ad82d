/*
 * BaseFrame subclass whose constructor passes 6 to the superclass.
 */
package unnamed;

public final class ConstantSixAdapter extends BaseFrame {

    public ConstantSixAdapter() {
        super(6);
    }
}
