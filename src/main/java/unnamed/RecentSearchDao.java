package unnamed;

/** The settings search's recent searches (table recent_searches: settings_id, timestamp). */
public abstract class RecentSearchDao {
}
