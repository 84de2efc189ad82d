/*
 * Loads the measurement dynamite module, binds its AppMeasurementDynamiteService as an
 * IMeasurementProxy on analytics.remoteConfig, then calls initialize with a wrapped context, a
 * zzcl built from the module versions and the bundle, and this task's timestamp. A loading failure
 * goes to handleError and leaves remoteConfig null, which ends the task early. Any other exception
 * thrown in execute is reported the same way.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.common.internal.Preconditions;

public final class AppMeasurementInitTask extends AnalyticsTask {
    public final Analytics2 analytics;
    public final Context context;
    public final Bundle bundle;

    public AppMeasurementInitTask(Analytics2 analytics2, String str, String str2, Context context, Bundle bundle) {
        super(analytics2, true);
        this.analytics = analytics2;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final void execute() {
        try {
            Preconditions.checkNotNull(this.context);
            Analytics2 analytics2 = this.analytics;
            Context context = this.context;
            IMeasurementProxy iMeasurementProxy;
            try {
                // PREFER_HIGHEST_OR_LOCAL_VERSION lets DynamiteModule choose which available copy
                // of the module to load.
                iMeasurementProxy = IMeasurementProxyStub.asInterface(DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.LoadingException e) {
                analytics2.handleError(e, true, false);
                iMeasurementProxy = null;
            }
            // The proxy is assigned even when it is null, so a failed load also clears any proxy
            // stored earlier.
            analytics2.remoteConfig = iMeasurementProxy;
            if (this.analytics.remoteConfig == null) {
                // The measurement module could not be loaded.
                return;
            }
            int a2 = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int d = DynamiteModule.zza(this.context, "com.google.android.gms.measurement.dynamite", false);
            // max is the newer of the local and remote versions, and d < a2 is true when the local
            // copy is newer; for local 5 and remote 3 this passes 5 and true.
            int max = Math.max(a2, d);
            zzcl zzclVar = new zzcl(73000L, max, d < a2, null, null, null, this.bundle, com.google.android.gms.measurement.internal.zzfw.zza(this.context));
            IMeasurementProxy iMeasurementProxy2 = this.analytics.remoteConfig;
            Preconditions.checkNotNull(iMeasurementProxy2);
            Context context2 = this.context;
            iMeasurementProxy2.initialize(new ByteArrayBinder<>(context2), zzclVar, this.timestamp);
        } catch (Exception e2) {
            this.analytics.handleError(e2, true, false);
        }
    }
}
