package unnamed;

/** Something holding a resource that a TaskRunnable (kind 17) lets go of by release(). */
public interface ResourceHolder {
    void release();
}
