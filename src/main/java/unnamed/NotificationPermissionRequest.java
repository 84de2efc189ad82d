package unnamed;

import android.content.Context;

import com.opera.api.Callback;

/**
 * The onboarding notifications page's button: asks for the notification permission when it can
 * still be asked for, then moves on to the next page whatever the answer.
 */
public final class NotificationPermissionRequest implements Callback<OnboardingFragment2.PageAction> {
    public final BrowserContext notifications;

    public NotificationPermissionRequest(DefaultBrowserOnboardingFragment fragment, Context context, BrowserContext notifications, BrowserEventSink analytics) {
        this.notifications = notifications;
    }

    @Override
    public final void onResult2(final OnboardingFragment2.PageAction pageAction) {
        if (!notifications.shouldRequestNotificationPermission()) {
            pageAction.run();
            return;
        }
        notifications.requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                pageAction.run();
            }

            @Override
            public void onDenied() {
                pageAction.run();
            }
        });
    }
}
