package unnamed;

/**
 * The ads SDK's paid-event listener binder interface
 * ("com.google.android.gms.ads.internal.client.IOnPaidEventListener"); OnPaidEventStub is its
 * receiving side and reads the event in handleTransact.
 */
public interface PaidEventListener {
}
