package unnamed;

public final class LockedDisposer extends SynchronizedHandle<HandleTarget> {
    public final Disposable resource;

    public LockedDisposer(Disposable resource) {
        this.resource = resource;
    }

    public final void release() {
        // waits until no other thread holds the lock
        synchronized (lock) {
        }
        this.resource.dispose();
    }
}
