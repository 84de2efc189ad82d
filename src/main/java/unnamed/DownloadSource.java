package unnamed;

/** Where downloads come from: the regular or the private browsing context. */
public interface DownloadSource {
    boolean isPrivate();
}
