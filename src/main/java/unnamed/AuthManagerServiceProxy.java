package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The auth manager service behind a remote binder. Sign-in is a plain stand-in here: no Google
 * auth service answers, so every token request yields no reply bundle (the caller reports that
 * as an IOException).
 */
public final class AuthManagerServiceProxy implements AuthManagerService {
    public final IBinder remote;

    public AuthManagerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final Bundle getToken(Account account, String scope, Bundle extras) {
        return null;
    }
}
