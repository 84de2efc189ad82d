package unnamed;

/** Makes prompt popups (PopupPresenter); Handle is the shown popup's handle. */
public final class PopupFactory {
    /** A shown popup. */
    public interface Handle {
        /** Closes the popup. */
        void close();
    }
}
