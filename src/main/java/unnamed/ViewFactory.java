package unnamed;

/** Implemented by MiscCallbacks. The files call no member through this type. */
public interface ViewFactory {
}
