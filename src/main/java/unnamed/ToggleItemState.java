package unnamed;

/**
 * The settings page's promoted switch row (the VPN row: SettingsNewState.promotedItem): its title
 * and caption, the colour its icon is tinted with, whether it shows and whether it is on.
 */
public final class ToggleItemState {
    public final int titleRes;
    public final int subtitleRes;
    public final int iconColorRes;
    public final boolean visible;
    public final boolean checked;

    public ToggleItemState(int titleRes, int subtitleRes, int iconColorRes, boolean visible, boolean checked) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconColorRes = iconColorRes;
        this.visible = visible;
        this.checked = checked;
    }
}
