package unnamed;

/** What asked for a reload, as a ReloadReason2 carries it and the app services handle it. */
public final class ReloadSource {
}
