package unnamed;

/**
 * The private-mode question before leaving the browser for another app: the answer is remembered
 * for the page, scheme and app (ExternalUrlResolver.externalUrlPolicy: 2 launches from then on,
 * 3 stays), and a yes launches the app now. A dismissed question is not remembered.
 */
public final class PrivateUrlAction implements ConfirmationDialog.ResultListener {
    public final ExternalUrlResolver resolver;
    public final ExternalUrlResolver.ExternalAction action;
    public final String pageUrl;
    public final String scheme;
    public final String packageName;

    public PrivateUrlAction(ExternalUrlResolver resolver, ExternalUrlResolver.ExternalAction action,
            String pageUrl, String scheme, String packageName) {
        this.resolver = resolver;
        this.action = action;
        this.pageUrl = pageUrl;
        this.scheme = scheme;
        this.packageName = packageName;
    }

    @Override
    public final void onResult4(ConfirmationDialog.ButtonResult result) {
        if (result == ConfirmationDialog.ButtonResult.CANCELLED) {
            return;
        }
        boolean launch = result == ConfirmationDialog.ButtonResult.POSITIVE;
        resolver.externalUrlPolicy.setState(pageUrl, scheme, packageName, launch);
        if (launch) {
            action.run();
        }
    }
}
