package unnamed;

import com.opera.android.OperaApplication;

public final class LiveScoreSponsoredContentProvider implements ValueSupplier3 {
    public final OperaApplication application;

    public LiveScoreSponsoredContentProvider(OperaApplication application) {
        this.application = application;
    }

    /**
     * Returns the sponsored content awaited from the loader that the content cache keeps for this
     * application and config type.
     */
    @Override
    public Object get() {
        ErrorListener errorListener = SponsoredContentLoader.ERROR_LISTENER;
        RemoteConfigType type = RemoteConfigType.LIVE_SCORE_SPONSORED_CONTENT;
        ErrorListener errorListener2 = SponsoredContentLoader.ERROR_LISTENER;
        SponsoredContentLoader loader = (SponsoredContentLoader) ContentCache.getOrCreate(
                application, type, errorListener2);
        // The cast assumes the loader yields SponsoredContent. Any other type throws
        // ClassCastException.
        return (SponsoredContent) loader.awaitContent();
    }
}
