package unnamed;

/** The severity of a message reported to the browser event sink. */
public enum ReportLevel {
    ERROR
}
