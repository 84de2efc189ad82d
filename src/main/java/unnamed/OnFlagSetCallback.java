package unnamed;

/**
 * One-shot listener of a wallpaper preloader's loaded flag: on true it stops observing the flag
 * before running the callback. False is ignored.
 */
public final class OnFlagSetCallback implements Consumer3 {
    public final Runnable callback;
    public final WallpaperPreloader owner;

    public OnFlagSetCallback(WallpaperPreloader owner, Runnable runnable) {
        this.owner = owner;
        this.callback = runnable;
    }

    @Override
    public final void accept(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.owner.loadedFlag.removeObserver(this);
            this.callback.run();
        }
    }
}
