package unnamed;

/** The process's printing controller as pages see it: whether a print job is running now. */
public interface PrintHandle {
    boolean isBusy();
}
