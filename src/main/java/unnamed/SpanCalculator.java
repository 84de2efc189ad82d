package unnamed;

import android.content.Context;

/**
 * The width the start page's carousels span, worked out by the feed controller from the
 * favorites grid (FeedController2.updateLayout) and published in widthData; context resolves the
 * theme dimensions that go into it.
 */
public final class SpanCalculator {
    public final Context context;
    public final ValueLiveData<Integer> widthData;

    public SpanCalculator(Context context, ValueLiveData<Integer> widthData) {
        this.context = context;
        this.widthData = widthData;
    }
}
