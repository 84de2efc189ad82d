package unnamed;

import com.opera.android.FullscreenWebActivity;

/**
 * The banner of a full-screen web activity (the messengers screen): its place in the layout
 * (stub, set once) and whether it was shown. dispatcher is the main-thread dispatcher its work
 * runs on.
 */
public final class BannerController {
    public final FullscreenWebActivity activity;
    public final Dispatcher2 dispatcher;
    public BannerStub stub;
    public boolean shown;

    public BannerController(FullscreenWebActivity activity, Dispatcher2 dispatcher) {
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    /** Marks the banner shown; it holds no view of its own until one is put in its stub. */
    public void show() {
        shown = true;
    }
}
