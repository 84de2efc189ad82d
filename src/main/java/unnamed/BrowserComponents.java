/*
 * Groups the BrowserActivity with an event sink, a feed item callback and a cookie store provider
 * set at construction; readerModeView and overlayAdjuster are left null by the constructor.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

public final class BrowserComponents
{

    public ReaderModeView readerModeView;
    public BottomOverlayAdjuster overlayAdjuster;
    public final BrowserActivity activity;
    public final BrowserEventSink eventSink;
    public final Callback<FeedItemData>                     feedItemCallback;
    public final Provider4<HttpCookieStoreBase>                   cookieStoreProvider;

    /**
     * The SwitchCallback5 and SwitchProvider arguments are stored as the feed item callback and
     * the cookie store provider.
     */
    public BrowserComponents(BrowserActivity activity, BrowserEventSink indexManager, SwitchCallback5 swipeRecognizer, SwitchProvider indexRecorder)
    {
        this.activity = activity;
        this.eventSink = indexManager;
        this.feedItemCallback = swipeRecognizer;
        this.cookieStoreProvider = indexRecorder;
    }
}
