/*
 * A SignInCallbacksStub that carries a ResultHolder of Status, given at construction and kept
 * final.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class DelegatingTask extends SignInCallbacksStub {

    public final BaseImplementation.ResultHolder<Status> delegate;

    public DelegatingTask(BaseImplementation.ResultHolder<Status> delegate) {
        this.delegate = delegate;
    }
}
