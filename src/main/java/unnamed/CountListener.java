package unnamed;

/** Hears when a count changes. */
public interface CountListener {
    void onCountChanged(int count);
}
