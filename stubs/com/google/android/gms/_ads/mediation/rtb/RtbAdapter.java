// Stand-in for the mobile-ads SDK's real-time-bidding adapter base; only its type is used here (the
// adapter methods the binder stub calls take the app's own request and listener types).
package com.google.android.gms._ads.mediation.rtb;

public abstract class RtbAdapter {
}
