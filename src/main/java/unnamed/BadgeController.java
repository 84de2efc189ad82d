package unnamed;

import java.util.BitSet;

/** Which menu badges are kept from showing, by badge id. */
public final class BadgeController {
    public final BitSet suppressed = new BitSet();

    public synchronized void setSuppressed(int badge, boolean suppress) {
        suppressed.set(badge, suppress);
    }

    public synchronized boolean isSuppressed(int badge) {
        return suppressed.get(badge);
    }
}
