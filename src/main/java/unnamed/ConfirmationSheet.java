package unnamed;

/**
 * The confirmation sheet's callbacks as the browser's prompt host (MainBrowserListener) takes them.
 * No caller asks anything of it beyond the type.
 */
public final class ConfirmationSheet {
    public interface Listener {
    }
}
