package unnamed;

/**
 * Everything the settings page's protection rows show, published at once (ProtectionSettingsPresenter
 * builds it; SettingsNewFragment binds it): the header title, the promoted VPN row, data savings,
 * ad and tracker blocking, and night mode.
 */
public final class SettingsNewState {
    public final int title;
    public final ToggleItemState promotedItem;
    public final SavingsItemState savingsItem;
    public final BlockedItemState adsItem;
    public final BlockedItemState trackersItem;
    public final TextItemState textItem;

    public SettingsNewState(int title, ToggleItemState promotedItem, SavingsItemState savingsItem,
            BlockedItemState adsItem, BlockedItemState trackersItem, TextItemState textItem) {
        this.title = title;
        this.promotedItem = promotedItem;
        this.savingsItem = savingsItem;
        this.adsItem = adsItem;
        this.trackersItem = trackersItem;
        this.textItem = textItem;
    }
}
