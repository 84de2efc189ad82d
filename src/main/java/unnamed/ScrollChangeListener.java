/*
 * Forwards every scroll change of the view to PremiumPromoBinder.onSheetStateChanged(), ignoring
 * the view and all offsets.
 */
package unnamed;

import android.view.View;

import com.opera.android.mainmenu.PremiumPromoBinder;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final PremiumPromoBinder promoBinder;

    public ScrollChangeListener(PremiumPromoBinder premiumPromoBinder) {
        this.promoBinder = premiumPromoBinder;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Called on each scroll event, so it can fire many times during one gesture.
        this.promoBinder.onSheetStateChanged();
    }
}
