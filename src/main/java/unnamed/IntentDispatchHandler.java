/*
 * Ad-show gate whose canShow and tryShow both always answer false. tryShow parses the request
 * extras as a push message and, when parsing succeeds, starts library loading with a listener for
 * that message.
 */
package unnamed;

import android.content.Context;

import com.opera.android.AppInitializer;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;

import org.chromium.base.ThreadUtils;

public final class IntentDispatchHandler implements AdShowGate {
    @Override
    public boolean canShow(Context context, InterstitialAdBuilder value) {
        return false;
    }

    @Override
    public boolean tryShow(Context context, InterstitialAdBuilder request, AdShowGate.ResultCallback callback) {
        var options = PushMessage.parse(request.extras, new PushMessage.ParseOptions());
        if (options == null) {
            return false;
        }
        Object threadState = ThreadUtils.a;
        int flags = OperaApplication.FLAGS_NONE;
        // The cast requires the application context to be the application class imported above;
        // any other type throws ClassCastException.
        AppInitializer.configureTopControls(context, ((OperaApplication) context.getApplicationContext()).commandLine);
        LibraryBootstrap.ensureLoaded(context, new GcmDriverListener(options));
        return false;
    }

    @Override
    public void reset() {
    }
}
