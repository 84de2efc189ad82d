package com.opera.android.media;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Names the caption tracks of the media playing, for the captions menu. */
public final class MediaInfoProvider {
    public final Context context;

    public MediaInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * The title of the caption track of that key (its language tag): the language's name, or null
     * when the key names no language.
     */
    public final String lookupTitle(String key) {
        if (TextUtils.isEmpty(key) || "und".equals(key)) {
            return null;
        }
        String name = Locale.forLanguageTag(key).getDisplayName();
        return TextUtils.isEmpty(name) ? null : name;
    }

    /** A caption track asked about, by its key. */
    public static final class Query {
        public final String key;

        public Query(String key) {
            this.key = key;
        }
    }
}
