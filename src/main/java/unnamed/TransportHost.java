package unnamed;

/** Implemented by Analytics. The files call no member through this type. */
public interface TransportHost {
}
