package unnamed;

/** Implemented by WorkProgressDao. The files call no member through this type. */
public interface WorkProgressStore {
}
