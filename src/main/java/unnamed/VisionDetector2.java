package unnamed;

/**
 * Base of the detectors that own a native scanner (BarcodeScanTask): holders of lock use the
 * scanner, and release waits for them before the scanner is closed.
 *
 * @param <T> what the detector finds
 */
public abstract class VisionDetector2<T> {
    public final Object lock = new Object();

    /** Frees what the detector holds; a subclass closes its scanner here. */
    public abstract void release();
}
