package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

/**
 * A click listener on a toolbar button; kind picks the job and the target's type. Kinds 3 and 4:
 * the tablet bar's and the tablet top toolbar's profile button open the main menu at the button
 * (TabletBarBase, TopToolbarTablet; target the activity's BrowserCallbacks, which are its
 * MenuActions). No other kind has a maker.
 */
public final class MenuClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MenuClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
                ((BrowserActivity.MenuActions) target).openMainMenu(view);
                return;
            default:
                throw new IllegalStateException("MenuClickHandler kind " + kind);
        }
    }
}
