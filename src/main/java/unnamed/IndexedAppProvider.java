package unnamed;

import com.opera.android.OperaApplication;

/**
 * A (application, kind) provider. Kind 5 (ServiceFactory kind 4, the VPN controller's backend
 * client): the VPN backend session, its base URL (uri) and token (title).
 */
public final class IndexedAppProvider implements Provider4<ProviderPair.UriAndTitle> {
    public final OperaApplication app;
    public final int kind;

    public IndexedAppProvider(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final ProviderPair.UriAndTitle get() {
        switch (kind) {
            case 5:
                return VpnBackendStub.session();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
