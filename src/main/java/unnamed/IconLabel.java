package unnamed;

/** A settings row's icon and label, as resource ids. */
public final class IconLabel {
    public final int iconRes;
    public final int labelRes;

    public IconLabel(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
