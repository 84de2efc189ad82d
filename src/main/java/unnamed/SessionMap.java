package unnamed;

import android.util.SparseArray;

import com.opera.android.wallet2.WalletRequest;

/** A dapp's wallet sessions, one per chain id. */
public final class SessionMap {
    public final SparseArray<WalletRequest> byChain = new SparseArray<>();
    /** The same sessions as byChain. */
    public final SparseArray<WalletRequest> entries = byChain;

    /** The session on chainId, when origin is null or is the session's origin; else null. */
    public WalletRequest find(int chainId, String origin) {
        WalletRequest request = byChain.get(chainId);
        if (request == null || (origin != null && !origin.equals(request.origin))) {
            return null;
        }
        return request;
    }

    /** The index in byChain of the session with this id, or -1. */
    public int indexOfSessionId(int sessionId) {
        for (int i = 0; i < byChain.size(); i++) {
            if (byChain.valueAt(i).sessionId == sessionId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfKey(int sessionId) {
        return indexOfSessionId(sessionId);
    }
}
