package unnamed;

/** An ad loader that can be started: the callback hears how the load ends (AbstractAdLoader). */
public interface AdLoader4 {
    void start3(AdLoaderCallback callback);
}
