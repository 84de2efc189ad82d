// Stand-in for the mobile-ads SDK's own (AdMob) mediation adapter; its type and class name are
// used (the request extras are keyed by the adapter's class name).
package com.google._ads.mediation.admob;

import com.google._ads.mediation.AbstractAdViewAdapter;

public class AdMobAdapter extends AbstractAdViewAdapter {
}
