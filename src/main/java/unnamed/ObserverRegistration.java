package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

/**
 * A listener registration of a Play services client (FeatureCheckApiCall reads it from the
 * client's registrations): the subject, its listener and a cleanup runnable. This class never runs
 * the cleanup itself.
 */
public final class ObserverRegistration {
    public final RegisterListenerMethod<Api.AnyClient, ?> subject;
    public final UnregisterListenerMethod<Api.AnyClient, ?> listener;
    public final Runnable cleanup;

    public ObserverRegistration(RegisterListenerMethod<Api.AnyClient, ?> subject, UnregisterListenerMethod<Api.AnyClient, ?> listener, Runnable cleanup) {
        this.subject = subject;
        this.listener = listener;
        this.cleanup = cleanup;
    }
}
