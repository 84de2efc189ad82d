package unnamed;

/** A start page's layout state: the top offset its content is laid out below (0 until set). */
public final class StartPageLayoutState {
    public final LruCache2<Integer> topOffset = new LruCache2<>(0);
}
