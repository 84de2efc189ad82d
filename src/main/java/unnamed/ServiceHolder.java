/*
 * CallbackStub that only holds a TaskCompletionSource in delegate and adds no behaviour of its
 * own.
 */
package unnamed;

public final class ServiceHolder extends CallbackStub {
    public final com.google.android.gms.tasks.TaskCompletionSource delegate;

    public ServiceHolder(com.google.android.gms.tasks.TaskCompletionSource source) {
        this.delegate = source;
    }
}
