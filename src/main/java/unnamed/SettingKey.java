package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * A page language, by its language tag ("en", "zh-TW"). Equal keys have equal tags; toString
 * gives the tag the translator takes.
 */
public final class SettingKey {
    /** Source 0: a tag read from settings; 1: a tag reported by the page or engine. */
    public static final int FROM_SETTINGS = 0;
    public static final int FROM_PAGE = 1;

    public final String code;
    public final Locale locale;
    /** The language's name in itself ("Deutsch"). */
    public final String label;

    private SettingKey(String code) {
        this.code = code;
        this.locale = Locale.forLanguageTag(code);
        String own = locale.getDisplayName(locale);
        this.label = TextUtils.isEmpty(own) ? code : capitalize(own, locale);
    }

    /** The key for a tag, or null when the tag names no language. */
    public static SettingKey of(int source, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        String code = tag.trim().replace('_', '-');
        if (source == FROM_PAGE && code.equalsIgnoreCase("und")) {
            return null;
        }
        if (!code.matches("[A-Za-z]{2,8}(-[A-Za-z0-9]{1,8})*")) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(code);
        return locale.getLanguage().isEmpty() ? null : new SettingKey(locale.toLanguageTag());
    }

    public static SettingKey parse(int source, String tag) {
        return of(source, tag);
    }

    public static SettingKey create(int source, String tag) {
        return of(source, tag);
    }

    /** The language's name in the app's language ("German"). */
    public String getDisplayName(Context context) {
        Locale ui = context.getResources().getConfiguration().getLocales().get(0);
        String name = locale.getDisplayName(ui);
        return TextUtils.isEmpty(name) ? code : capitalize(name, ui);
    }

    public String getName(Context context) {
        return getDisplayName(context);
    }

    private static String capitalize(String s, Locale locale) {
        return s.substring(0, 1).toUpperCase(locale) + s.substring(1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SettingKey && ((SettingKey) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
