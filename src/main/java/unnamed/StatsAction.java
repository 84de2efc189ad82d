package unnamed;

/** A usage statistic a toolbar button's click counts towards (reported to BrowserEventSink.report). */
public enum StatsAction {
}
