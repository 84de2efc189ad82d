package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.evlefen.ActionContext;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.PostponableAction;
import com.opera.android.browser.BrowserNavigator;

/**
 * The "Open URL" action of an in-app message for web addresses: the page opens in a new tab of
 * the browser once an activity is active. intent: URLs are left to {@link IntentUrlAction}.
 */
public final class OpenUrlActionHandler extends ActionCallback {
    public final Activity activity;

    public OpenUrlActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(ActionContext context) {
        final String url = context.stringNamed("URL");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }

        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
            @Override
            public void run() {
                BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.External, true);
                request.setNewTab(true);
                EventBus.post(new BrowserNavigator(request));
            }
        });
        return true;
    }
}
