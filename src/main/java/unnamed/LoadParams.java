package unnamed;

/** Where the result of a load (a page's thumbnail) goes; cancel says that none will come. */
public interface LoadParams extends BitmapSink {
    void cancel();
}
