package unnamed;

/**
 * A failure listener of the ad SDK's downloads, picked by kind. Kind 5 (BackgroundTask4, the
 * measurement script): the failure is dropped; the script stays as cached before.
 */
public final class ResultHolder2 implements UrlRequest2.ErrorListener {
    public final int kind;

    public ResultHolder2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Exception error) {
    }
}
