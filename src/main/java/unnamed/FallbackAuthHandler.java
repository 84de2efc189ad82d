package unnamed;

import android.content.Intent;

/**
 * The sign-in flow of a provider the app has no sign-in SDK for (Twitter, VK or any other the
 * auth portal names): no provider screen is started here, so the portal page's own navigation
 * goes on to the provider's web sign-in (OperaAuthPortalActivity lets it load when canStart() is
 * false).
 */
public final class FallbackAuthHandler extends AuthHandler {

    public FallbackAuthHandler(AuthRequestHelper host) {
        super(host);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    /** Nothing to start: the flow ends at once and the web sign-in goes on. */
    @Override
    public final void start() {
        finish();
    }

    /** No provider screen was started, so a result is not this flow's: the flow ends. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }
}
