package unnamed;

/** A high or low level, as reported (the web view's state, a saved favorite's tab title). */
public enum Level {
    HIGH,
    LOW
}
