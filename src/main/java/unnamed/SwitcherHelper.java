package unnamed;

import android.widget.ViewSwitcher;

import com.opera.android.custom_views.StylingImageButton;

/**
 * The bottom bar's switcher between two buttons (its first and second child): BottomBarController
 * shows the second one on the start page and the first elsewhere.
 */
public final class SwitcherHelper {
    public final ViewSwitcher switcher;
    public final StylingImageButton firstButton;
    public final StylingImageButton secondButton;

    public SwitcherHelper(ViewSwitcher switcher) {
        this.switcher = switcher;
        this.firstButton = (StylingImageButton) switcher.getChildAt(0);
        this.secondButton = (StylingImageButton) switcher.getChildAt(1);
    }
}
