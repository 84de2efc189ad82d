package unnamed;

import java.util.List;

/** One setting of a config bundle: live scores on or off, the app theme, its accent, or the news categories. */
public abstract class ResultData {

    /** live_scores_enabled. */
    public static final class LiveScores extends ResultData {
        public final boolean enabled;

        public LiveScores(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** theme: a SettingsManager.Theme key. */
    public static final class AppTheme extends ResultData {
        public final String theme;

        public AppTheme(String theme) {
            this.theme = theme;
        }
    }

    /** theme_accent: a SettingsManager.AccentColor name. */
    public static final class ThemeAccent extends ResultData {
        public final String accent;

        public ThemeAccent(String accent) {
            this.accent = accent;
        }
    }

    /** supported_news_locales and enabled_news_categories. */
    public abstract static class Categories extends ResultData {

        /** Neither locales nor categories given. */
        public static final class Unchanged extends Categories {
            public static final Unchanged INSTANCE = new Unchanged();

            private Unchanged() {
            }
        }

        public static final class Changed extends Categories {
            public final List<String> locales;
            public final List<String> categories;
            /** The news locale to switch to: the first one given, or null for none. */
            public final String categoryId;

            public Changed(List<String> locales, List<String> categories) {
                this.locales = locales;
                this.categories = categories;
                this.categoryId = locales.isEmpty() ? null : locales.get(0);
            }
        }
    }
}
