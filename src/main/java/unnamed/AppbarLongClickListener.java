package unnamed;

import android.view.View;

import com.opera.android.bar.FloatingTopToolbar;

/**
 * A long press on the floating top toolbar: handed to the long-click handler the toolbar was made
 * with.
 */
public final class AppbarLongClickListener implements View.OnLongClickListener {
    public final FloatingTopToolbar toolbar;
    public final View.OnLongClickListener handler;

    public AppbarLongClickListener(FloatingTopToolbar toolbar, View.OnLongClickListener handler) {
        this.toolbar = toolbar;
        this.handler = handler;
    }

    @Override
    public final boolean onLongClick(View view) {
        return handler.onLongClick(view);
    }
}
