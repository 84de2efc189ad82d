package unnamed;

import java.util.Locale;

/**
 * A stored locale code ("pt-BR", "pt_BR" or "pt") read back as its parts; no code means the
 * device's locale.
 */
public final class LocaleParser {
    public final String language;

    public LocaleParser(String language) {
        this.language = language;
    }

    public static LocaleParser parse(String code) {
        Locale locale = code == null || code.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(code.replace('_', '-'));
        return new LocaleParser(locale.getLanguage());
    }
}
