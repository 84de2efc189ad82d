package unnamed;

import java.util.Date;

/**
 * Source of the date that starts the range of recent items (RecentItemsLoader keeps it as its
 * Provider4 of the start time: visits from then on count).
 */
public interface StartDateProvider extends Provider4<Date> {
}
