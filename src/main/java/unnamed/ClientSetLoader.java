/*
 * A loader over a set of API clients whose semaphore starts with zero permits. Each onComplete
 * callback releases one permit, so a thread acquiring the semaphore blocks until that many
 * completions have arrived.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class ClientSetLoader extends AsyncDataLoader<Void> implements SignInConnectionListener {
    public final Set<com.google.android.gms.common.api.GoogleApiClient> clients;
    public final Semaphore semaphore = new Semaphore(0);

    public ClientSetLoader (Context context, Set<com.google.android.gms.common.api.GoogleApiClient> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    public final void onComplete () {
        semaphore.release();
    }
}
