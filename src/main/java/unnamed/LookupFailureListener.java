package unnamed;

import J.N;

import com.google.android.gms.tasks.OnFailureListener;

/** Answers a native safe browsing check whose lookup failed: no threat is reported. */
public final class LookupFailureListener implements OnFailureListener {
    public final long nativeCallback;

    public LookupFailureListener(long nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    @Override
    public final void onFailure(Exception e) {
        N.MY0CkqZH(nativeCallback, false, 0);
    }
}
