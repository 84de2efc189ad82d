/*
 * Builds the Items manager once, from the context, the dispatcher and the application's crypto
 * provider; the application context must be the app's own application class, or the cast fails.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;

public class ServiceWrapper {

    public final Items manager;

    public ServiceWrapper(final Context context, Dispatcher2 executor) {
        int flags = OperaApplication.FLAGS_NONE;
        manager = Items.create(context, executor, ((OperaApplication) context.getApplicationContext()).getCryptoProvider());
    }
}
