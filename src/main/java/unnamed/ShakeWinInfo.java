package unnamed;

import java.util.Date;

/** What the shake-and-win entry point shows: the campaign's deadline and the chances left. */
public final class ShakeWinInfo {
    public final Date deadline;
    public final int remainingCount;

    public ShakeWinInfo(Date deadline, int remainingCount) {
        this.deadline = deadline;
        this.remainingCount = remainingCount;
    }
}
