package unnamed;

/**
 * A request for an implementation of the mojo interface T, sent to the side that implements it:
 * the pipe end (handle) that side binds its implementation to (BindingBase.ProxyFactory.bind).
 */
public final class ResultList<T> {
    public final MojoMessage handle;

    public ResultList(MojoMessage handle) {
        this.handle = handle;
    }

    /** The pipe end; the implementation is bound to it. */
    public MojoMessage passHandle() {
        return handle;
    }
}
