package unnamed;

import com.opera.api.Callback;

/**
 * The media router's callback for one content (OperaMediaRouterClient.callbacks, registered under
 * the content's navigation id). Kind 5 (MediaSessionController.registerRouteCallback): while the
 * controller lives, a notification the router reports for the controller's content is posted as
 * the playback notification.
 */
public final class ControllerCallback implements Callback<MediaNotification> {
    public final Object target;
    public final int kind;

    public ControllerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(MediaNotification notification) {
        switch (this.kind) {
            case 5: {
                MediaSessionController controller = (MediaSessionController) this.target;
                if (controller.isDestroyed() || notification == null
                        || notification.contentId != controller.content.navigationId) {
                    return;
                }
                NotificationPoster.post(notification);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
