package unnamed;

/** A VAST ad's preload: ready once its video is in, or failed with an error; the listener hears which. */
public final class VastPreload {
    public VastLoadListener listener;
    public boolean ready;
    public AdError error;

    public final boolean isReady() {
        return ready;
    }
}
