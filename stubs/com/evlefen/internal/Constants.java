// Stand-in for the in-app messaging SDK's run-time flags.
package com.evlefen.internal;

public class Constants {
    /** While set, start is not issued by Leanplum.start (see LeanplumInternal.triggerStartIssued). */
    public static volatile boolean isInPermanentFailureState;
    /** While set, a new push token is not taken up by the SDK: the app hands it on itself. */
    public static volatile boolean disableFcmTokenAutoRefresh;
}
