package unnamed;

/** Implemented by CallbackAdapter7. The files call no member through this type. */
public interface Trigger {
}
