package unnamed;

import com.opera.android.OperaApplication;

/** The application's live feed, made on first use (OperaApplication.getLiveFeed). */
public final class LiveFeed {
    public final OperaApplication app;

    public LiveFeed(OperaApplication app) {
        this.app = app;
    }
}
