package unnamed;

import com.google.android.gms._ads.internal.client.zzs;

/**
 * The ads SDK's paid-event listener binder interface
 * ("com.google.android.gms.ads.internal.client.IOnPaidEventListener"); OnPaidEventStub is its
 * receiving side and hands the event it reads in handleTransact to onPaidEvent.
 */
public interface PaidEventListener {
    void onPaidEvent(zzs event);
}
