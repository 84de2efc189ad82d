package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

/**
 * A click listener on a toolbar button; kind picks the job and the target's type. Kind 4: the
 * tablet top toolbar's profile button opens the main menu at the button (TopToolbarTablet, target
 * the activity's BrowserCallbacks, which are its MenuActions). No other kind has a maker.
 */
public final class MenuOpener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MenuOpener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((BrowserActivity.MenuActions) target).openMenu(view);
                return;
            default:
                throw new IllegalStateException("MenuOpener kind " + kind);
        }
    }
}
