package com.opera.android.news.newsfeed;

import java.util.List;
import java.util.Map;

import unnamed.FeedItem;

/** The items loaded for one news feed; null until a load has delivered them. */
public final class NewsFeed {
    public List<FeedItem> items;

    /** The settings a news feed request is made with (NewsExploreRequest). */
    public static final class Config {
    }

    /**
     * The state of the news feed's settings as the server last sent them: nothing yet (Idle),
     * loaded (a version and the preference values by name), or a failed load (Error).
     */
    public abstract static class State {
        public static final class Idle extends State {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
            }
        }

        public static final class Loaded extends State {
            public final int version;
            public final Map<String, String> prefs;
            /**
             * Settings kept beside the prefs and handed on unchanged with the parsed prefs
             * (DispatchTask2 kind 1): the supported locales, the enabled categories, and the
             * notify and enabled flags.
             */
            public final List<String> locales;
            public final List<String> categories;
            public final boolean notify;
            public final boolean enabled;

            public Loaded(int version, Map<String, String> prefs) {
                this(version, prefs, java.util.Collections.<String>emptyList(),
                        java.util.Collections.<String>emptyList(), false, false);
            }

            public Loaded(int version, Map<String, String> prefs, List<String> locales,
                    List<String> categories, boolean notify, boolean enabled) {
                this.version = version;
                this.prefs = prefs;
                this.locales = locales;
                this.categories = categories;
                this.notify = notify;
                this.enabled = enabled;
            }
        }

        public static final class Error extends State {
            public static final Error INSTANCE = new Error();

            private Error() {
            }
        }
    }
}
