package unnamed;

public interface Reporter2 {
    boolean isEnabled();

    void report(String tag);

    /**
     * Takes any number of FilterInput values, including none.
     */
    void submit(FilterInput... stats);
}
