package unnamed;

/**
 * Holds the fragment whose run count DelayedAction kind 4 raises by one each time it runs.
 */
public final class FragmentHolder {
    public final CountedFragment fragment;

    public FragmentHolder(CountedFragment fragment) {
        this.fragment = fragment;
    }

    /** The counter DelayedAction kind 4 raises. */
    public static final class CountedFragment {
        public int counter;
    }
}
