/*
 * Extends the Play services API client contract with callbacks for start, stop, status-listener
 * registration and account updates.
 */
package unnamed;

public interface ApiClientCallbacks2 extends com.google.android.gms.common.api.Api.Client
{
    void onStart();
    
    void onStatusUpdate(final StatusListener p0);
    
    void onStop();
    
    void updateAccount(final com.google.android.gms.common.internal.IAccountAccessor p0, final boolean p1);
}
