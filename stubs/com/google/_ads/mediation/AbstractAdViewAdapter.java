// Stand-in for the mobile-ads SDK's mediation adapter base for ad views; only its type is used.
package com.google._ads.mediation;

public abstract class AbstractAdViewAdapter {
}
