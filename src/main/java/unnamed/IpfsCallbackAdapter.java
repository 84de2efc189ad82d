package unnamed;

import J.N;

import com.opera.android.ethereum.Ipfs;
import com.opera.android.utilities.MainThread;

public final class IpfsCallbackAdapter implements Ipfs.Callback2 {
    public final long nativeCallbackId;

    public IpfsCallbackAdapter(long j) {
        this.nativeCallbackId = j;
    }

    @Override
    public final void onResult(String str) {
        long j = this.nativeCallbackId;
        // A non-null result is posted to the main thread before success is reported for the id.
        // Null reports failure only.
        if (str != null) {
            MainThread.post(new UrlTaskRunnable(str, 1));
            N.M7SRenA5(true, j);
        } else {
            N.M7SRenA5(false, j);
        }
    }
}
