package unnamed;

/**
 * One holder under one name for several owners. Made with no argument it is the omnibox
 * suggestion list's footer state: whether the footer (the settings row) shows, as a live value
 * the suggestions controller reads and the list adapter sets. Made with an owner and a kind it is
 * the UI host a screen hands on (WelcomeActivity: the app's notifications, kind 10, kept by
 * WallpaperManager as its uiHost).
 */
public final class ImageFactory implements UiHost {
    public final Object owner;
    public final int kind;
    public final LruCache2<Boolean> value;

    public ImageFactory() {
        this.owner = null;
        this.kind = 0;
        // No rows are listed before the first suggestions arrive, so the footer starts hidden.
        this.value = new LruCache2<>(Boolean.FALSE);
    }

    public ImageFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.value = null;
    }

    /** Shows or hides the suggestion list's footer. */
    public final void setVisible(boolean visible) {
        value.setValue(visible);
    }
}
