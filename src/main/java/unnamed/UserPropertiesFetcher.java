/*
 * Runnable that asks the measurement service for the user properties of appId and origin and
 * copies them into a Bundle. It then passes that Bundle to the callback through the measurement
 * object's sender. A missing service connection and a RemoteException are both reported to the
 * logger. The finally block sends on every exit from the try, so the callback gets an empty Bundle
 * in those failure cases.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms._measurement.internal.zzlc;
import com.google.android.gms._measurement.internal.zzq;

import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertiesFetcher implements Runnable
{
    public final ConditionalHost source;
    public final String appId;
    public final String origin;
    public final zzq appInfo;
    public final boolean includeInternal;
    public final BundleCallback callback;

    public UserPropertiesFetcher(ConditionalHost source, String appId, String origin,
                                 zzq appInfo, boolean includeInternal, BundleCallback callback)
    {
        this.source = source;
        this.appId = appId;
        this.origin = origin;
        this.appInfo = appInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        zzq info = this.appInfo;
        String appId = this.appId;
        BundleCallback receiver = this.callback;
        ConditionalHost host = this.source;
        Bundle bundle = new Bundle();
        try
        {
            MeasurementServiceInterface measurementServiceInterface = host.service;
            Object measurement = host.measurement;
            // A null service means no connection. The return still runs the finally block, which
            // sends the empty bundle.
            if (measurementServiceInterface == null)
            {
                Logger2 logger = ((AppMeasurement) measurement).logger;
                AppMeasurement.checkLogger(logger);
                logger.channel.report(appId, "Failed to get user properties; not connected to service", origin);
                return;
            }
            // A null appInfo throws here, before the query, and finally still sends the empty
            // bundle.
            Preconditions.checkNotNull(info);
            List<zzlc> list = measurementServiceInterface.queryUserProperties(appId, origin, includeInternal, info);
            Bundle bundle2 = new Bundle();
            // A null list is treated like an empty one.
            if (list != null)
            {
                for (zzlc property : list)
                {
                    String key = property.e;
                    String stringValue = property.h;
                    // Only one value is kept per property: the string wins over the long, and the
                    // long over the double. A property with none of them is left out.
                    if (null != stringValue)
                        bundle2.putString(key, stringValue);
                    else
                    {
                        Long l = property.g;
                        if (null != l)
                            bundle2.putLong(key, l.longValue());
                        else
                        {
                            Double d = property.j;
                            if (null != d)
                                bundle2.putDouble(key, d.doubleValue());
                        }
                    }
                }
            }
            // From here on the filled bundle is the one delivered, also if the call below fails
            bundle = bundle2;
            host.markServiceUsed();
        }
        catch (RemoteException e)
        {
            // Only RemoteException is caught here. Other exceptions propagate after finally has
            // sent the bundle.
            Logger2 logger = ((AppMeasurement) host.measurement).logger;
            AppMeasurement.checkLogger(logger);
            logger.channel.report(appId, "Failed to get user properties; remote exception", e);
        }
        finally
        {
            BundleSender target = ((AppMeasurement) host.measurement).sender;
            AppMeasurement.checkSender(target);
            target.send(receiver, bundle);
        }
    }
}
