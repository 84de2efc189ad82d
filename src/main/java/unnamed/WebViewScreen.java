package unnamed;

/**
 * A screen showing a web view; the back action goes back in the web view's history.
 */
public class WebViewScreen extends WebViewContainer {
}
