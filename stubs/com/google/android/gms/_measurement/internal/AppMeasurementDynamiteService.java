// Stand-in for the measurement SDK's dynamite (dynamically loaded) service: it holds the
// measurement runtime (one of the app's own classes) that its calls work on.
package com.google.android.gms._measurement.internal;

public class AppMeasurementDynamiteService {
    /** The measurement runtime the service's calls go to; null until the service is initialized. */
    public unnamed.MeasurementRuntime a;
}
