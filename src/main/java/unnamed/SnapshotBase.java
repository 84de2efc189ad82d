package unnamed;

import com.opera.android.browser.SecurityInfo;

/** A page's security state as it was when taken, with the level it had then. */
public class SnapshotBase {
    public final SecurityInfo info;
    public final SecurityLevel level;

    public SnapshotBase(SecurityInfo info, SecurityLevel level) {
        this.info = info;
        this.level = level;
    }
}
