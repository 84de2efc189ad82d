/*
 * ContentCache for the web page translation remote config. It decodes a byte stream into a map
 * from SettingKey to string rules. getInstance fetches the shared instance through
 * ContentCache.getOrCreate, with SETTINGS_KEY as the factory. readContent and parseContent both
 * decode through readConfig, and createEmpty supplies an empty map.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

public final class WebPageTranslationSettings extends ContentCache {
    public static final ContentCache.HandlerFactory SETTINGS_KEY = context -> new WebPageTranslationSettings();

    public WebPageTranslationSettings() {
        super(RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS, 17, "web_page_translation_settings");
    }

    public static WebPageTranslationSettings getInstance(Context prefs) {
        return (WebPageTranslationSettings) ContentCache.getOrCreate(
            prefs,
            RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS,
            SETTINGS_KEY
        );
    }

    @Override
    public final Object createEmpty() {
        return new WebPageTranslationConfig();
    }

    @Override
    public final Object readContent(ExtendedDataInputStream in) throws IOException {
        return readConfig(in);
    }

    @Override
    public final Object parseContent(byte[] data) throws IOException {
        ExtendedDataInputStream in = new ExtendedDataInputStream(
            new ByteArrayInputStream(data)
        );
        return readConfig(in);
    }

    public static WebPageTranslationConfig readConfig(ExtendedDataInputStream in)
            throws IOException {
        // Skips past the leading int, which is read and discarded.
        in.readInt();
        // The count is an unsigned byte, so there are at most 255 entries.
        int count = in.readUnsignedByte();
        HashMap<SettingKey, String> rules = new HashMap<>(count);

        // Each entry is a "key:value" line; entries without a value or with an unknown key are skipped.
        for (int i = 0; i < count; ++i) {
            String line = in.readShortString();
            if (line == null) {
                line = "";
            }
            int colon = line.indexOf(':');
            // A line needs at least one character after the colon. For example, "a:" (length 2,
            // colon at 1) is skipped, while "a:b" is kept.
            if (colon == -1 || line.length() - colon < 2) continue;

            // Splits at the first colon, so in "k:a:b" the key is "k" and the value is "a:b". A
            // null from SettingKey.parse skips the line.
            SettingKey key = SettingKey.parse(0, line.substring(0, colon));
            if (key == null) continue;

            String value = line.substring(colon + 1);
            // A repeated key overwrites the earlier value.
            rules.put(key, value);
        }

        return new WebPageTranslationConfig(rules);
    }

    public static final class WebPageTranslationConfig {
        public final HashMap<SettingKey, String> rules;

        public WebPageTranslationConfig() {
            this(new HashMap<>());
        }

        public WebPageTranslationConfig(HashMap<SettingKey, String> rules) {
            this.rules = rules;
        }
    }
}
