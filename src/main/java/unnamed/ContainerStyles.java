package unnamed;

import com.browser.operb.R;

/** The container styles of a toolbar fragment (1 plain, 2 scrolling, 3 list) and its bottom bars. */
public final class ContainerStyles {
    private ContainerStyles() {
    }

    public static int ordinal(int style) {
        return style - 1;
    }

    /**
     * The bottom bar a page fills in inflateBottomContainer: style 1 (the editors' save bars) and
     * style 2 (the flow onboarding's and news feedback's button rows) both get the plain bar; no
     * code here shows a look of its own for style 2.
     */
    public static int bottomLayoutFor(int style) {
        if (style == 1 || style == 2) {
            return R.layout.fragment_bottom_container;
        }
        throw null;
    }
}
