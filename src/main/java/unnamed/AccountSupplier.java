package unnamed;

import com.opera.android.OperaApplication;

/** Makes the application's download service connection on first use and keeps it. */
public final class AccountSupplier extends ActivityWrapper<Account> implements ValueProvider<Account> {
    public final OperaApplication application;

    public AccountSupplier(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final Account create() {
        return new Account(application);
    }

    @Override
    public final Account getValue() {
        return get();
    }
}
