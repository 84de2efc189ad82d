package unnamed;

/**
 * The view lifecycle's types. ArticleViewHolder is an Observer; no file calls anything through the
 * type.
 */
public final class ViewLifecycle {
    private ViewLifecycle() {
    }

    /** Implemented by ArticleViewHolder. The files call no member through this type. */
    public interface Observer {
    }
}
