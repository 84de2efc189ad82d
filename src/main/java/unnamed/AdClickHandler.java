package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles the clicks on a shown ad: pings the ad's click tracking URLs of a given kind and opens
 * the ad's landing page in this browser.
 */
public class AdClickHandler {
    public static final OkHttpClient TRACKING_CLIENT = new OkHttpClient();

    public final Context context;
    public final String clickUrl;
    /** Click tracking URLs by the kind of click they report. */
    public final Map<Integer, List<String>> trackingUrls;

    public AdClickHandler(Context context, String clickUrl, Map<Integer, List<String>> trackingUrls) {
        this.context = context.getApplicationContext();
        this.clickUrl = clickUrl;
        this.trackingUrls = trackingUrls != null ? trackingUrls : Collections.emptyMap();
    }

    /** A native ad view's click handler: opens the ad's URL; the view pings its own trackers. */
    public AdClickHandler(Context context, AdMeta adMeta, AdOptions adConfig, NativeAdView2 adView, AdSpec adSpec) {
        this(context, adMeta.url, null);
    }

    /** Pings each tracking URL of the kind; the responses are only closed. */
    public void sendClickTracking(int kind) {
        List<String> urls = trackingUrls.get(kind);
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Request request = new Request.Builder().url(url).build();
            TRACKING_CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
    }

    /** Told that the ad's action button was tapped. */
    public void onActionClicked() {
    }

    /** Told that the user converted on the ad (submitted its form). */
    public void onConverted() {
    }

    /** A click on view: opens the landing page. */
    public void handle(android.view.View view) {
        performClick();
    }

    /** Opens the landing page in this browser (a new task, as the context is not an activity). */
    public void performClick() {
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
