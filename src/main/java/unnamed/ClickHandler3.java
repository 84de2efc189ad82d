package unnamed;

import android.view.View;

/**
 * The shared click listener (DispatchingClickListener) under the name many of its users know it
 * by: the kind picks the action on the target.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final DispatchingClickListener listener;

    public ClickHandler3(Object target, int kind) {
        this.listener = new DispatchingClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
