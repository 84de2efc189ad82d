/*
 * Entries for a settings list: a fixed description entry and a line of free text, each with value
 * equality so entries with the same content compare equal. TitleProvider supplies a page title
 * from a Context.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

public abstract class SettingsItem {

    /** Gives a settings page its title. */
    public interface TitleProvider {
        String getTitle(Context context);
    }

    public final static class DescriptionItem extends SettingsItem {
        public final int descriptionResId;

        public DescriptionItem() {
            // Every instance carries the same resource id, so any two DescriptionItems are equal
            // and share one hash.
            this.descriptionResId = R.string.settings_language_description;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SettingsItem.DescriptionItem)) return false;
            SettingsItem.DescriptionItem that = (SettingsItem.DescriptionItem) other;
            return this.descriptionResId == that.descriptionResId;
        }

        @Override
        public final int hashCode() {
            // Derived only from the resource id, matching equals.
            return Integer.hashCode(descriptionResId);
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public final static class TextItem extends SettingsItem {
        public final String text;

        public TextItem(String text) {
            // Both equals and hashCode depend only on this text.
            this.text = text;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SettingsItem.TextItem)) return false;
            SettingsItem.TextItem that = (SettingsItem.TextItem) other;
            return ObjectUtils.areEqual(this.text, that.text);
        }

        @Override
        public final int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
