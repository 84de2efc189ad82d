package unnamed;

import android.view.View;

/**
 * A visitor for ViewUtils.visitViews, by kind. Kind 10 redraws each visited view (ClickListenerA
 * kind 1 visits the OmniButtonViews after their button states were refreshed for a new theme).
 */
public final class ViewVisitor<V extends View> implements ViewUtils.ViewVisitor<V> {
    public final int kind;

    public ViewVisitor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(V view) {
        switch (kind) {
            case 10:
                view.invalidate();
                return;
            default:
                throw new IllegalStateException("Unknown visitor kind " + kind);
        }
    }
}
