package unnamed;

/** The session an AppStateService answers with. Its callers read nothing from it. */
public final class AppSession {
}
