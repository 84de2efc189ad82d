package unnamed;

/**
 * The tab gallery's colours at both ends of its transition between normal and private tabs;
 * each pair is interpolated as the gallery moves.
 */
public final class TabGalleryColors {
    public final int backgroundFrom;
    public final int backgroundTo;
    public final int buttonFrom;
    public final int buttonTo;
    public final int fabIconFrom;
    public final int fabIconTo;
    public final int iconFrom;
    public final int iconTo;
    public final int countFrom;
    public final int countTo;
    /** The mode toolbar's normal and private buttons' text (TabGalleryModeToolbar). */
    public final int normalTextFrom;
    public final int normalTextTo;
    public final int privateTextFrom;
    public final int privateTextTo;

    /** The mode buttons' text takes the icons' colours. */
    public TabGalleryColors(int backgroundFrom, int backgroundTo, int buttonFrom, int buttonTo, int fabIconFrom,
            int fabIconTo, int iconFrom, int iconTo, int countFrom, int countTo) {
        this(backgroundFrom, backgroundTo, buttonFrom, buttonTo, fabIconFrom, fabIconTo, iconFrom, iconTo, countFrom,
                countTo, iconFrom, iconTo, iconFrom, iconTo);
    }

    public TabGalleryColors(int backgroundFrom, int backgroundTo, int buttonFrom, int buttonTo, int fabIconFrom,
            int fabIconTo, int iconFrom, int iconTo, int countFrom, int countTo, int normalTextFrom,
            int normalTextTo, int privateTextFrom, int privateTextTo) {
        this.backgroundFrom = backgroundFrom;
        this.backgroundTo = backgroundTo;
        this.buttonFrom = buttonFrom;
        this.buttonTo = buttonTo;
        this.fabIconFrom = fabIconFrom;
        this.fabIconTo = fabIconTo;
        this.iconFrom = iconFrom;
        this.iconTo = iconTo;
        this.countFrom = countFrom;
        this.countTo = countTo;
        this.normalTextFrom = normalTextFrom;
        this.normalTextTo = normalTextTo;
        this.privateTextFrom = privateTextFrom;
        this.privateTextTo = privateTextTo;
    }
}
