package unnamed;

/**
 * What the user did on the page translation sheet, as reported to the statistics sink.
 */
public enum TranslationEvent {
    TRANSLATE_CLICKED,
    LANGUAGE_BUTTON_LONG_CLICK,
    FROM_LANGUAGE,
    TO_LANGUAGE,
    DISMISS,
    MORE_LANGUAGES,
    NEVER_TRANSLATE_SITE,
    SETTINGS
}
