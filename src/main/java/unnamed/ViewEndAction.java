package unnamed;

import android.view.View;

/**
 * The end of a view's animation, picked by kind. Kind 1 (the shake-and-win entry point slid out of
 * view) hides the view.
 */
public final class ViewEndAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewEndAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            view.setVisibility(View.GONE);
        }
    }
}
