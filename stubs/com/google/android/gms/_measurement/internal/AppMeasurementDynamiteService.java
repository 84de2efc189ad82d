// Stand-in for the measurement SDK's dynamite (dynamically loaded) service; only its type and its
// runtime are used here (its runtime field's type is one of the app's own classes).
package com.google.android.gms._measurement.internal;

import unnamed.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    /** The measurement runtime the service's calls work on; null until the service is initialized. */
    public MeasurementRuntime a;
}
