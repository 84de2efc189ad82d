package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a layout with three parts under a constraint layout: an FAQ row (kind 1: icon,
 * question, answer) or the consent customisation screen (kind 0: confirm button, consent list,
 * toolbar).
 */
public final class FaqItemBinding {
    public final ConstraintLayout root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final int kind;

    public FaqItemBinding(ConstraintLayout root, Object firstView, Object secondView, Object thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
