package unnamed;

import java.util.EnumSet;

/**
 * The app's record of the clear-data-on-exit settings as last reported: whether the exit dialog is
 * on, and which kinds of browsing data are cleared on exit and which are kept.
 */
public final class Reporting {
    private static final Reporting INSTANCE = new Reporting();

    public boolean exitDialogEnabled;
    public EnumSet<BrowsingDataType> clearedOnExit = EnumSet.noneOf(BrowsingDataType.class);
    public EnumSet<BrowsingDataType> keptOnExit = EnumSet.noneOf(BrowsingDataType.class);

    private Reporting() {
    }

    public static Reporting get() {
        return INSTANCE;
    }

    /** Keeps copies of the settings reported, so later changes to the given sets do not reach them. */
    public final synchronized void reportClearOnExitSettings(boolean exitDialogEnabled,
            EnumSet<BrowsingDataType> checked, EnumSet<BrowsingDataType> unchecked) {
        this.exitDialogEnabled = exitDialogEnabled;
        this.clearedOnExit = EnumSet.copyOf(checked);
        this.keptOnExit = EnumSet.copyOf(unchecked);
    }
}
