package unnamed;

/**
 * What a cast dialog controller is made with besides its source and selector: the engine-side
 * controller it reports to (delegate) and the router host it registers its listeners with.
 */
public final class DialogOptions {
    public final Object delegate;
    public final DialogHost host;

    public DialogOptions(Object delegate, DialogHost host) {
        this.delegate = delegate;
        this.host = host;
    }
}
