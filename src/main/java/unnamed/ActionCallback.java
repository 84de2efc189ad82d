package unnamed;

/** Told to run its one action (DelegatingCallback2 forwards it to its handler). */
public interface ActionCallback {
    void onAction();
}
