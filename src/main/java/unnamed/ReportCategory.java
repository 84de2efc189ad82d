package unnamed;

/** The area a non-fatal problem report belongs to (BrowserEventSink.report). */
public enum ReportCategory {
    WALLPAPER
}
