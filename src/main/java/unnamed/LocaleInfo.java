package unnamed;

import java.util.Locale;
import java.util.Objects;

/**
 * The locale of the news shown: the language and country of the news edition (a LabelKey; the
 * country "zz" stands for all countries and gives the language alone).
 */
public final class LocaleInfo {
    public final String language;
    public final String country;

    public LocaleInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }

    /** The edition's locale, or null for no edition. */
    public static LocaleInfo of(LabelKey edition) {
        if (edition == null || edition.language == null) {
            return null;
        }
        return new LocaleInfo(edition.language, "zz".equals(edition.country) ? null : edition.country);
    }

    public final Locale getLocale() {
        return country == null ? new Locale(language) : new Locale(language, country);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocaleInfo)) {
            return false;
        }
        LocaleInfo other = (LocaleInfo) o;
        return Objects.equals(language, other.language) && Objects.equals(country, other.country);
    }

    @Override
    public int hashCode() {
        return Objects.hash(language, country);
    }
}
