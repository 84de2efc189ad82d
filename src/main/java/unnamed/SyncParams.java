package unnamed;

import java.util.Objects;

/** What the settings sync sends the server with. */
public final class SyncParams {

    /**
     * The signed-in user's sync parameters (DispatchCallback8 kind 8 builds them from the account
     * snapshot and persists them as prefs_params_country/_language/_user_id). Equal by value, so
     * an unchanged set is neither stored nor announced again.
     */
    public static final class UserParams {
        public final String country;
        public final String language;
        public final String userId;

        public UserParams(String country, String language, String userId) {
            this.country = country;
            this.language = language;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UserParams)) {
                return false;
            }
            UserParams other = (UserParams) o;
            return Objects.equals(country, other.country) && Objects.equals(language, other.language)
                    && Objects.equals(userId, other.userId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(country, language, userId);
        }
    }
}
