/*
 * A constraint layout view that implements the view contract and exposes a zero NONE constant.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintView
        extends ConstraintLayout implements ViewContract {

    public static final int NONE;

    static {
        NONE = 0;
    }

    protected ConstraintView() {
        // Passes a null context and null attributes to the layout superclass.
        super(null, null);
    }
}
