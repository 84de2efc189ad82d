package unnamed;

/** Implemented by WorkTagRepository. The files call no member through this type. */
public interface WorkTagSource {
}
