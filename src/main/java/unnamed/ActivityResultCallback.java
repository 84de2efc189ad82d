/*
 * Turns an activity result into a Boolean for the wrapped callback: result code -1 (Android's
 * RESULT_OK) reaches onResult2 as true, and any other code as false.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

public final class ActivityResultCallback implements ActivityResults.Listener {
    public final Callback callback;

    public ActivityResultCallback(VpnStateCallback over) {
        this.callback = over;
    }

    @Override
    public final void onActivityResult(Intent intent, int i) {
        int i2 = BrowserActivity.ACTIVITY_STATE;
        Boolean resultOk = i == -1;
        this.callback.onResult2(resultOk);
    }

}
