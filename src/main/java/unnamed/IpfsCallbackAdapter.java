/*
 * Reports an IPFS result to native code under the stored callback id. A non-null result is first
 * posted to the main thread in a UrlTaskRunnable, and then N.M7SRenA5 gets true; a null result
 * gets false, and nothing is posted.
 */
package unnamed;

import J.N;

import com.opera.android.ethereum.Ipfs;
import com.opera.android.utilities.MainThread;

public final class IpfsCallbackAdapter implements Ipfs.Callback2 {
    public final long nativeCallbackId;

    public IpfsCallbackAdapter(long callbackId) {
        this.nativeCallbackId = callbackId;
    }

    @Override
    public final void onResult(String result) {
        long callbackId = this.nativeCallbackId;
        if (result != null) {
            MainThread.post(new UrlTaskRunnable(result, 1));
            N.M7SRenA5(true, callbackId);
        } else {
            N.M7SRenA5(false, callbackId);
        }
    }
}
