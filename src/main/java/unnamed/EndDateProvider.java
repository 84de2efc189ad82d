package unnamed;

import java.util.Date;

/**
 * Source of the date that ends the range of recent items (RecentItemsLoader keeps it as its
 * Provider4 of the end time).
 */
public interface EndDateProvider extends Provider4<Date> {
}
