package unnamed;

/** Which optional site settings entries are offered: the wallet's and the translator's. */
public final class SiteSettingsState {
    public final boolean walletAvailable;
    public final boolean translateAvailable;

    public SiteSettingsState(boolean walletAvailable, boolean translateAvailable) {
        this.walletAvailable = walletAvailable;
        this.translateAvailable = translateAvailable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SiteSettingsState && ((SiteSettingsState) o).walletAvailable == walletAvailable
                && ((SiteSettingsState) o).translateAvailable == translateAvailable;
    }

    @Override
    public int hashCode() {
        return (walletAvailable ? 2 : 0) | (translateAvailable ? 1 : 0);
    }
}
