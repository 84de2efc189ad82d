package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's in-app review service (bound by ReviewManager; InAppReviewServiceProxy calls it). */
public interface InAppReviewService extends IInterface {
    /** Asks for the review flow of the app packageName; the answer comes to callback (a binder of the caller's). */
    void launchReviewFlow(String packageName, Bundle extras, IBinder callback) throws RemoteException;
}
