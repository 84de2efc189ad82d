package unnamed;

import java.util.List;

/**
 * What the behaviour report sends: the user events recorded in the news user state since the last
 * report. Taking them empties the record, so each event is sent once.
 */
public final class BehaviorDelegate {
    public final List<NewsDataSource.Event> takeEvents() {
        return AppServices.getUserState().takeEvents();
    }
}
