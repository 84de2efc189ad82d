package unnamed;

import java.util.Objects;

/** A suggested site's update listeners, kept by the site's key (SuggestedSitesManager.siteListeners). */
public final class SiteUpdate {

    /**
     * One listener for one site record. Entries for the same record and callback are equal, so a
     * listener is removed by building its entry again (SuggestedFavoritesController).
     */
    public static final class Entry {
        public final FavoriteRecord record;
        /** The listener told of the record's site updates (SuggestedFavoritesController's RefreshCallback). */
        public final Object callback;

        public Entry(FavoriteRecord record, Object callback) {
            this.record = record;
            this.callback = callback;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry other = (Entry) o;
            return Objects.equals(record, other.record) && Objects.equals(callback, other.callback);
        }

        @Override
        public int hashCode() {
            return Objects.hash(record, callback);
        }
    }
}
