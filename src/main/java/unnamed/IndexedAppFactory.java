package unnamed;

import com.opera.android.OperaApplication;

/**
 * A (application, kind) factory. Kind 1 (ServiceFactory's default kind, the provider the app hands
 * to CryptoBridge, backups and Touch): the application's cipher.
 */
public final class IndexedAppFactory implements Provider4<SecureCipher> {
    public final OperaApplication app;
    public final int kind;

    public IndexedAppFactory(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final SecureCipher get() {
        switch (kind) {
            case 1:
                return app.getCryptoProvider().get();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
