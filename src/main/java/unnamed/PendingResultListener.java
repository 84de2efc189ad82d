package unnamed;

import com.google.android.gms.common.api.Result;

/** Hears the end of a pending Play-services call, with its result (a Status for a sent message). */
public interface PendingResultListener {
    void onComplete(Result result);
}
