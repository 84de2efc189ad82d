/*
 * Keeps only the activity's application context, so the holder keeps no reference to the activity
 * itself.
 */
package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity;

public final class ContextHolder3 implements AppContextProvider {
    public final Context context;

    public ContextHolder3(BrowserActivity activity) {
        this.context = activity.getApplicationContext();
    }
}
