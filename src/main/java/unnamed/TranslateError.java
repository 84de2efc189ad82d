package unnamed;

/** Why a page translation failed (TaskRunner2 kind 8: the page's language could not be read). */
public enum TranslateError {
    MALFORMED_LANGUAGE
}
