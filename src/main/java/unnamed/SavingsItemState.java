package unnamed;

/**
 * The settings page's data savings row: its caption (a format filled with the saved amount), the
 * caption's colour attribute, the bytes saved so far and whether savings are on.
 */
public final class SavingsItemState {
    public final int summaryRes;
    public final int iconColorRes;
    public final long savedAmount;
    public final boolean checked;

    public SavingsItemState(int summaryRes, int iconColorRes, long savedAmount, boolean checked) {
        this.summaryRes = summaryRes;
        this.iconColorRes = iconColorRes;
        this.savedAmount = savedAmount;
        this.checked = checked;
    }
}
