/*
 * Holds three untyped values used in one of two roles. As a remote call they are a service holder,
 * an application id and launch options: it asks the connected device controller to launch the
 * application and makes the caller's task the holder's pending task. As a provider the three
 * values are providers, and a ProviderDelegate is built over them. The role decides what the
 * fields must hold, and a wrong type fails with ClassCastException when used.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Objects;

public final class CastLaunchRequest implements ServiceListener, ValueProvider3, com.google.android.gms.common.api.internal.RemoteCall {
    public final Object first;
    public final Object second;
    public final Object third;

    public CastLaunchRequest() {
        first = new ArrayList();
        second = new ArrayList();
        third = new ArrayList();
    }

    public CastLaunchRequest(Object firstValue, Object secondValue, Object thirdValue) {
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    @Override
    public void accept(Object client, Object resultSource) throws RemoteException {
        ServiceClientHolder serviceClientHolder = (ServiceClientHolder) first;
        String applicationId = (String) second;
        LaunchOptions launchOptions = (LaunchOptions) third;
        com.google.android.gms.common.internal.BaseGmsClient serviceConnectionClient = (com.google.android.gms.common.internal.BaseGmsClient) client;
        com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) resultSource;
        serviceClientHolder.connect();

        CastDeviceController castDeviceController = (CastDeviceController) serviceConnectionClient.getService();
        castDeviceController.launchApplication(applicationId, launchOptions);
        // A holder keeps one pending launch task: under its lock, an earlier task still waiting is
        // failed with an exception built from status code 2002 and replaced by the new task
        // source.
        synchronized (serviceClientHolder.lock) {
            if (serviceClientHolder.pending != null) {
                synchronized (serviceClientHolder.lock) {
                    if (serviceClientHolder.pending != null) {
                        serviceClientHolder.pending.setException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(new Status(2002, null)));
                    }
                    serviceClientHolder.pending = null;
                }
            }
            serviceClientHolder.pending = taskSource;
        }
    }

    @Override
    public Object get2() {
        ValueProvider2 firstProvider2;
        ValueProvider3 firstProvider = (ValueProvider3) first;
        Object uninitialized = DoubleCheck2.UNINITIALIZED;

        // A value already a ValueProvider2 is used as is; any other is wrapped in a DoubleCheck2,
        // and a null value throws NullPointerException from requireNonNull.
        if (firstProvider instanceof ValueProvider2) {
            firstProvider2 = (ValueProvider2) firstProvider;
        } else {
            firstProvider2 = new DoubleCheck2(Objects.requireNonNull(firstProvider));
        }

        ValueProvider2 secondProvider2;
        ValueProvider3 secondProvider = (ValueProvider3) second;

        if (secondProvider instanceof ValueProvider2) {
            secondProvider2 = (ValueProvider2) secondProvider;
        } else {
            secondProvider2 = new DoubleCheck2(Objects.requireNonNull(secondProvider));
        }

        ValueProvider2 thirdProvider2;
        ValueProvider3 thirdProvider = (ValueProvider3) third;

        if (thirdProvider instanceof ValueProvider2) {
            thirdProvider2 = (ValueProvider2) thirdProvider;
        } else {
            thirdProvider2 = new DoubleCheck2(Objects.requireNonNull(thirdProvider));
        }

        return new ProviderDelegate(firstProvider2, secondProvider2, thirdProvider2);
    }
}
