package unnamed;

/** Routes UI requests to the handler that shows them. */
public final class UiRequestRouter {
    private UiRequestRouter() {
    }

    /** Takes a UI request to show or pass on (SwitchCallback: to a queue or the downloads controller). */
    public interface RequestHandler {
        void handle(com.opera.android.ui.UiRequest request);
    }
}
