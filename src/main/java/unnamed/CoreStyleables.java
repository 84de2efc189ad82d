package unnamed;

/** Attribute sets the core helpers read from XML (ColorStateListInflater). */
public final class CoreStyleables {
    /**
     * A colour state list item: 0 color, 1 alpha, 2 lStar (platform, API 31), 3 alpha, 4 lStar
     * (the app's own attributes).
     */
    public static final int[] COLOR_STATE_LIST_ITEM = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            com.vellatec.R.attr.alpha, com.browser.operb.R.attr.lStar};

    private CoreStyleables() {
    }
}
