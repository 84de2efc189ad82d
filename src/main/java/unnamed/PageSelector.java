package unnamed;

/** Holder of the selection listener (CallbackAdapter7 implements Listener). */
public final class PageSelector {
    private PageSelector() {
    }

    /** Told the newly selected position. */
    public interface Listener {
        void onChanged(int position);
    }
}
