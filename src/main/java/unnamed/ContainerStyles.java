package unnamed;

import com.browser.operb.R;

/** The container styles of a toolbar fragment (1 plain, 2 scrolling, 3 list) and its bottom bars. */
public final class ContainerStyles {
    private ContainerStyles() {
    }

    public static int ordinal(int style) {
        return style - 1;
    }

    public static int bottomLayoutFor(int style) {
        if (style == 1) {
            return R.layout.fragment_bottom_container;
        }
        throw null;
    }
}
