package unnamed;

/**
 * Served by the browser activity as "com.opera.android.ui.SECURE_WINDOW_SERVICE": keeps the
 * window's content out of screenshots while any request for it is on.
 */
public interface SecureWindowController {
    void setSecureWindow(boolean enable);
}
