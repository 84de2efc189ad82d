package unnamed;

/**
 * The value TaggedCallback2's default invoke() kind is handed: it only checks that one was given
 * (no caller reads any member of it).
 */
public final class StateMarker {
}
