package unnamed;

import com.google.common.base.Predicate;

/**
 * Filters messenger sites, by kind. Kind 1 (MessengersTitleChangeNotificationsHelper): the sites
 * whose page tells of new messages by changing its title - flag 4, the same flag for which
 * MessengersActivity attaches a MessengerPageObserver to the open page.
 */
public final class KeyFilter implements Predicate<HistoryKey> {
    public final int kind;

    public KeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(HistoryKey key) {
        return (key.flags & 4) != 0;
    }
}
