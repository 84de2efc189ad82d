package unnamed;

/**
 * One-shot listener: on true it removes itself from the owner's flagSet before running the
 * callback. False is ignored.
 */
public final class OnFlagSetCallback implements Consumer3 {
    public final Runnable callback;
    public final FlagOwner owner;

    public OnFlagSetCallback(FlagOwner flagOwner, DeferredRunnable runnable) {
        this.owner = flagOwner;
        this.callback = runnable;
    }

    public final void accept(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.owner.flagSet.remove(this);
            this.callback.run();
        }
    }
}
