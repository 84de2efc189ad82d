package unnamed;

/** Opens a URL in the browser. */
public interface Navigator {
    void openUrl(String url);
}
