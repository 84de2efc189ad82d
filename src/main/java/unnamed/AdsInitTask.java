package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * The ADX SDK setup step started by AdxAdsProvider.SdkInitializer.initialize (kind 7), run off the
 * main thread: it reads the WebView's default user agent, marks setup done (consentGiven) and hands
 * the user agent to every request that waited in pendingCallbacks (null when personalized ads are
 * off, as AdxRequest.load does once setup is done).
 */
public final class AdsInitTask implements Mapper<Object, Object> {
    public final AdxAdsProvider.SdkInitializer initializer;
    public final Context context;
    public final int kind;

    public AdsInitTask(AdxAdsProvider.SdkInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // Treated as no user agent, as AdxRequest.loadAd does.
        }
        if (!TextUtils.isEmpty(userAgent)) {
            initializer.userAgent = userAgent;
        }
        initializer.consentGiven = true;
        String passed = AdProviderBase.isPersonalizedAdsEnabled(context) ? initializer.userAgent : null;
        ArrayList pending = new ArrayList(initializer.pendingCallbacks);
        initializer.pendingCallbacks.clear();
        for (Object callback : pending) {
            ((Callback) callback).onResult2(passed);
        }
        return null;
    }
}
