package unnamed;

/** Told when a touch on a native ad's view ends. */
public interface AdTouchHandler {
    void onTouchUp();
}
