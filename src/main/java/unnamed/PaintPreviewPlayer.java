/*
 * Wraps a Chromium paint-preview compositor delegate for a page URL, built at once from the
 * long-screenshots tab service and the given long value. The channel sink is kept as the Integer
 * callback. Two helper objects, built with this instance and the tags 8 and 1, are handed to the
 * delegate.
 */
package unnamed;

import android.graphics.Point;
import android.util.Size;

import com.opera.android.browser.chromium.bitmap_generation.LongScreenshotsTabService;

import org.chromium.base.Callback;
import org.chromium.components.paintpreview.player.PlayerCompositorDelegateImpl;
import org.chromium.url.GURL;

public final class PaintPreviewPlayer {
    public final Callback<Integer> callback;
    public PlayerCompositorDelegateImpl compositorDelegate;
    public Point point;
    public Size size;

    public static final class StaticInit {}

    static {
        // Loading the class creates one StaticInit, which has no members.
        new StaticInit();
    }

    public PaintPreviewPlayer(
            GURL gurl,
            LongScreenshotsTabService longScreenshotsTabService,
            long j,
            ChannelSink channelSink) {
        this.callback = channelSink;
        LanguageFailureListener languageFailureListener = new LanguageFailureListener(this, 8);
        ResultDispatcher resultDispatcher = new ResultDispatcher(this, 1);
        this.compositorDelegate =
                new PlayerCompositorDelegateImpl(
                        longScreenshotsTabService,
                        j,
                        gurl,
                        languageFailureListener,
                        resultDispatcher);
    }
}
