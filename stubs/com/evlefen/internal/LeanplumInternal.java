// Stand-in for the in-app messaging SDK's internals: marks start as issued, which tells the start
// and variables handlers (start counts as failed while the SDK is in permanent failure).
package com.evlefen.internal;

import com.evlefen.Leanplum;

public class LeanplumInternal {
    public static void triggerStartIssued() {
        Leanplum.finishStart(!Constants.isInPermanentFailureState);
    }
}
