package unnamed;

/**
 * The settings page's ad or tracker blocking row: whether blocking is on, how many were blocked,
 * and the caption shown while nothing has been blocked (ProtectionSettingsPresenter builds it).
 */
public final class BlockedItemState {
    public final int blockedCount;
    public final int emptySummaryRes;
    public final boolean checked;
    public final boolean hasBlocked;

    public BlockedItemState(int blockedCount, int emptySummaryRes, boolean checked, boolean hasBlocked) {
        this.blockedCount = blockedCount;
        this.emptySummaryRes = emptySummaryRes;
        this.checked = checked;
        this.hasBlocked = hasBlocked;
    }
}
