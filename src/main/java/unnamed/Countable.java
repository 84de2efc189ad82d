package unnamed;

/**
 * The context a scheduled task runs in: its mode (getCount) and the hook each task calls when it
 * has run (prepare), whether or not it threw.
 */
public interface Countable {
    void prepare();

    int getCount();
}
