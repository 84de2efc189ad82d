package unnamed;

/** Implemented by ContextHolder3. The files call no member through this type. */
public interface AppContextProvider {
}
