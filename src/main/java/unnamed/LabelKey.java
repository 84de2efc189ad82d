package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * A news edition: a country (code "zz" stands for all countries) and a language. Callers read the
 * country also as code, region or name, and the language also as value.
 */
public final class LabelKey {
    public final String country;
    public final String language;
    public final String code;
    public final String region;
    public final String name;
    public final String value;

    public LabelKey(String country, String language) {
        this.country = country;
        this.language = language;
        this.code = country;
        this.region = country;
        this.name = country;
        this.value = language;
    }

    /**
     * Reads a locale written as language and country joined by '-' or '_' ("en-US", "pt_BR"); null
     * for anything else.
     */
    public static LabelKey fromString(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String[] parts = s.split("[-_]");
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        return new LabelKey(parts[1].toLowerCase(Locale.US), parts[0].toLowerCase(Locale.US));
    }

    /** The edition a category id ends with ("sports_en-US"); null when it names none. */
    public static LabelKey fromId(String id) {
        if (id == null) {
            return null;
        }
        int separator = id.lastIndexOf('_');
        LabelKey key = fromString(id);
        if (key == null && separator != -1) {
            key = fromString(id.substring(separator + 1));
        }
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabelKey)) {
            return false;
        }
        LabelKey other = (LabelKey) o;
        return TextUtils.equals(country, other.country) && TextUtils.equals(language, other.language);
    }

    @Override
    public int hashCode() {
        return (country == null ? 0 : country.hashCode()) * 31 + (language == null ? 0 : language.hashCode());
    }

    @Override
    public String toString() {
        return language + "-" + country;
    }
}
