package unnamed;

import android.view.View;

/**
 * Hands a view's clicks to another listener (the dialog that owns the buttons).
 */
public final class ClickForwarder implements View.OnClickListener {
    public final View.OnClickListener target;

    public ClickForwarder(View.OnClickListener target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
