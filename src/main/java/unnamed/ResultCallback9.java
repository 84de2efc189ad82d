package unnamed;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface ResultCallback9 {
    void onDone(String result, boolean flag);
}
