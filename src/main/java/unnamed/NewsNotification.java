/*
 * A notification that opens a news feed, adding a request id, a backend and a reusable flag to
 * NotificationBase. These values travel through a Bundle (constructor, toBundle) and a binary
 * stream (readFrom, writeTo), with the backend as the string newsfeed or discover. It is shown
 * only when its backend equals the app's current feed mode.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class NewsNotification extends NotificationBase {

    public final String requestId;
    public final FeedMode backend;
    public final boolean reusable;

    public NewsNotification(Bundle bundle) throws IllegalArgumentException {
        super(bundle);

        requestId = bundle.getString("show_news_request_id", "");
        String backendStr = bundle.getString("show_news_backend");
        // Any other backend string, including a missing one, maps to None and makes the
        // constructor throw.
        backend = "newsfeed".equals(backendStr) ? FeedMode.NewsFeed : "discover".equals(backendStr) ? FeedMode.Discover : FeedMode.None;
        if (backend == FeedMode.None) throw new IllegalArgumentException("News backend 'None' is not allowed");
        reusable = bundle.getBoolean("show_news_reusable");
    }

    public static Bundle readFrom(DataInputStream in) throws IOException {
        Bundle bundle = NotificationBase.readFrom(in);
        NotificationBase.readVersion(0, in);
        // The id, backend and reusable values are read in the order writeTo writes them.
        bundle.putString("show_news_request_id", in.readUTF());
        bundle.putString("show_news_backend", in.readUTF());
        bundle.putBoolean("show_news_reusable", in.readBoolean());
        return bundle;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("show_news_request_id", requestId);
        // Ordinal 1 is stored as discover and any other ordinal as newsfeed; writeTo uses the same
        // rule.
        bundle.putString("show_news_backend", backend.ordinal() != 1 ? "newsfeed" : "discover");
        bundle.putBoolean("show_news_reusable", reusable);
        return bundle;
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        Intent intent = createIntent(context);
        // Reusable notifications use FLAG_UPDATE_CURRENT, and others FLAG_ONE_SHOT so the intent
        // fires only once. Each gets a random request code, making it unlikely to share a
        // PendingIntent.
        return reusable ?
                PendingIntent.getActivity(context, IntentUtils.nextRandomInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getActivity(context, IntentUtils.nextRandomInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final boolean shouldShow(Context context) {
        return backend != FeedMode.None && backend == AppFeatures.getMode(AppServices.appContext);
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(2);
        out.writeLong(timestamp);
        out.writeInt(0);
        out.writeUTF(requestId);
        out.writeUTF(backend.ordinal() != 1 ? "newsfeed" : "discover");
        out.writeBoolean(reusable);
    }
}
