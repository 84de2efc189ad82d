package unnamed;

/**
 * A source of items for DownstreamObserver subscribers that can stand wherever a Source is taken
 * (CallableMapPublisher): subscribing checks the subscriber and hands it to subscribeActual.
 */
public abstract class FlowSource<T> extends BaseObservable<T> implements Source<T> {
}
