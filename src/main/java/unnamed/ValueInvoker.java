package unnamed;

/** Implemented by ProxyCallback. The files call no member through this type. */
public interface ValueInvoker {
}
