package unnamed;

import java.util.Objects;

/**
 * The account header of the personal data settings (SyncBackupViewModel's state): a signed-in
 * account with its title, subtitle and picture, or none.
 */
public abstract class AccountInfo {

    public static final class Present extends AccountInfo {
        public final String title;
        public final String subtitle;
        /** Where the account's picture is, or null. */
        public final String avatar;

        public Present(String title, String subtitle, String avatar) {
            this.title = title;
            this.subtitle = subtitle;
            this.avatar = avatar;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Present)) {
                return false;
            }
            Present other = (Present) obj;
            return title.equals(other.title) && subtitle.equals(other.subtitle) && Objects.equals(avatar, other.avatar);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, subtitle, avatar);
        }
    }

    public static final class Empty extends AccountInfo {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
