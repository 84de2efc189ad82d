package unnamed;

import com.opera.android.messengers.MessengersTitleChangeNotificationsHelper;

import java.util.Comparator;

/**
 * Orders entries by the time they were last visited, oldest first; the kind picks the entry type.
 */
public final class VisitTimeComparator implements Comparator<Object> {
    public final int kind;

    public VisitTimeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 3:
                return Long.compare(((MessengersTitleChangeNotificationsHelper.PendingEntry) a).lastVisit,
                        ((MessengersTitleChangeNotificationsHelper.PendingEntry) b).lastVisit);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
