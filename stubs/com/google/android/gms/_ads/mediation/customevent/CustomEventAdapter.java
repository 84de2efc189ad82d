// Stand-in for the mobile-ads SDK's custom-event adapter; only its type is used.
package com.google.android.gms._ads.mediation.customevent;

public class CustomEventAdapter {
}
