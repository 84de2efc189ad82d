/*
 * Returns true while the page menu's configured items do not contain ReloadReason.RELOAD, read
 * fresh from the controller on each call.
 */
package unnamed;

import com.opera.android.PageMenuController;

import java.util.function.BooleanSupplier;

public final class ReloadNotPendingCheck implements BooleanSupplier {
    public final PageMenuController browserContext;

    public ReloadNotPendingCheck(PageMenuController pageMenuController) {
        this.browserContext = pageMenuController;
    }

    @Override
    public final boolean getAsBoolean() {
        PageMenuController pageMenuController = this.browserContext;
        return !pageMenuController.menuConfig.items.contains(ReloadReason.RELOAD);
    }
}
