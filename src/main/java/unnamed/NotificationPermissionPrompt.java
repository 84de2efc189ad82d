package unnamed;

/**
 * A site's prompt for the notification permission (CallbackDispatcher2 kind 11 grants the
 * permission when the prompt is accepted). As that grant reads them: origin tells whether the
 * asking tab is incognito (the store the grant goes to), embeddingOrigin is the site's host.
 */
public final class NotificationPermissionPrompt {
    public final boolean origin;
    public final String embeddingOrigin;

    public NotificationPermissionPrompt(boolean incognito, String host) {
        this.origin = incognito;
        this.embeddingOrigin = host;
    }
}
