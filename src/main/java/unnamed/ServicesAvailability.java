package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Google Play services can be used here, and the ways to ask the user to fix it. */
public final class ServicesAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();

    private ServicesAvailability() {
    }

    /** 0 when the services are available, else the reason they are not. */
    public int checkAvailability(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /** The screen that fixes status, or null when there is none. */
    public Intent getResolutionIntent(Context context, String tag, int status) {
        return GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, status, tag);
    }

    /** Notifies the user of status; tapping the notification opens the fix. */
    public void showErrorNotification(Context context, int status, PendingIntent fix) {
        GoogleApiAvailability.getInstance().showErrorNotification(context, status);
    }

    public boolean showErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener onCancel) {
        return GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, status, requestCode, onCancel);
    }
}
