/*
 * Serves as a menu item click listener and as a view click listener, with kind choosing what
 * happens and target and argument read according to kind. View clicks handle only kind 1; menu
 * item clicks handle kind 0 as a page theme mode choice, and every other kind runs a translation
 * presenter's retry.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.opera.android.OperaApplication;
import com.opera.android.PageMenuController;
import com.opera.android.nightmode.NightMode;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MenuClickListener(Object menuitemclicklistener, int kind) {
        // Kinds made with this constructor have a null argument.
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
                // View clicks of any kind other than 1 throw.
                throw new IllegalStateException("Unknown menu click kind " + this.kind);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                PageThemeModeSettingFragment fragment = (PageThemeModeSettingFragment) this.target;
                int defaultState = PageThemeModeSettingFragment.defaultState;
                // The item id indexes IntEnums.values(3), so it must be a valid index into that
                // array.
                int selected = IntEnums.values(3)[item.getItemId()];
                // Picking the mode already current does nothing.
                if (selected != fragment.currentMode) {
                    int mode;
                    // Night mode state by choice: ordinal 0 gives 1 when night mode is on and 2
                    // when it is off, ordinal 1 gives 3, ordinal 2 gives 4, and anything else
                    // gives 2.
                    switch (IntEnums.ordinal(selected)) {
                        case 0:
                            if (NightMode.isEnabled()) {
                                mode = 1;
                            } else {
                                mode = 2;
                            }
                            break;
                        case 1:
                            mode = 3;
                            break;
                        case 2:
                            mode = 4;
                            break;
                        default:
                            mode = 2;
                    }

                    OperaApplication.fromActivity(fragment.getActivity()).getSettingsManager().setNightModeState(mode);
                }

                // Returning true marks the menu click as handled.
                return true;
            default:
                ((TranslationMenuPresenter) this.target).onRetry.run();
                return true;
        }
    }
}
