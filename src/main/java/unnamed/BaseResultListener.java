package unnamed;

/** Takes a result handed on to it (DispatchRunnable2 delivers a ResultSupplier's value). */
public interface BaseResultListener {
    void deliver(Object result);
}
