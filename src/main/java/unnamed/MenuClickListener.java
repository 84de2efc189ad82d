package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.opera.android.PageMenuController;

/**
 * Menu click handler; kind selects the action and target must have the matching type.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MenuClickListener(Object menuitemclicklistener, int kind) {
        this(menuitemclicklistener, kind, null);
    }

    public MenuClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Kind 1: the page menu's share shortcut shares to its target, then the menu closes. */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((ShareOption) this.argument).execute(view.getContext());
                ((PageMenuController) this.target).dismissIfShowing();
                return;
            default:
                throw new IllegalStateException("Unknown menu click kind " + this.kind);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            // Kind 0 (a theme mode menu's choice) has no maker in the app, so it is not kept.
            default:
                ((TranslationMenuPresenter) this.target).onRetry.run();
                return true;
        }
    }
}
