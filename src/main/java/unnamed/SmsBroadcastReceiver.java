package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * The receiver the SMS provider registers (on context) for retrieved codes; once destroyed it has
 * been unregistered. What a retrieval does is up to the subclass's onReceive.
 */
public abstract class SmsBroadcastReceiver extends BroadcastReceiver {
    public final Context context;
    public boolean destroyed;

    public SmsBroadcastReceiver(Context context) {
        this.context = context;
    }
}
