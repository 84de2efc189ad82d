package unnamed;

/**
 * What a message reported to the browser event sink is: an error, or a message template's URL
 * action (opened in a tab, handed to another app).
 */
public enum ReportLevel {
    ERROR,
    OPEN_IN_TAB,
    OPEN_EXTERNAL
}
