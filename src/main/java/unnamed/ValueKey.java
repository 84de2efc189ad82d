package unnamed;

/** The key a value is asked for by (CallbackAdapter7.provide, which does not read it). */
public final class ValueKey {
}
