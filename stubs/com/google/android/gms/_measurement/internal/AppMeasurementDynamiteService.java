// Stand-in for the measurement SDK's dynamite (dynamically loaded) service; only its type is used
// here (its client field's type is one of the app's own classes).
package com.google.android.gms._measurement.internal;

public class AppMeasurementDynamiteService {
}
