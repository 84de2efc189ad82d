package unnamed;

/**
 * Whether a tab opened for a search or link is private: PERSISTENT keeps the mode of the current
 * tab, NORMAL and PRIVATE choose one. Intents carry it by ordinal.
 */
public enum IncognitoMode {
    PERSISTENT,
    NORMAL,
    PRIVATE
}
