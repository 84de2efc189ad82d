package com.opera.android.news.newsfeed;

/** The reactions a news article can get. */
public final class NewsReactions {
    /** An emotion readers give an article; name is how the server names it. */
    public enum Emotion {
        LIKE("like"), LOVE("love"), HAHA("haha"), WOW("wow"), SAD("sad"), ANGRY("angry");

        public final String name;

        Emotion(String name) {
            this.name = name;
        }

        /** The emotion the server names so, or null for a name not known here. */
        public static Emotion fromName(String name) {
            for (Emotion emotion : values()) {
                if (emotion.name.equals(name)) {
                    return emotion;
                }
            }
            return null;
        }
    }
}
