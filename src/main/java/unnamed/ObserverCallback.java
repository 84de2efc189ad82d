package unnamed;

import com.opera.android.feed.FeedController2;

/**
 * A content cache listener whose action depends on kind; target must have the type that kind
 * casts to. Kind 3: FeedController2's close-rate settings (CloseRateLimiter.config) loaded or
 * changed, so the feed's sections are worked out again (updateSections reads
 * CloseRateLimiter.shouldPrompt for the live score section). No other kind is made.
 */
public final class ObserverCallback implements ContentCache.Listener {
    public final Object target;
    public final int kind;

    public ObserverCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        switch (kind) {
            case 3:
                ((FeedController2) target).updateSections();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
