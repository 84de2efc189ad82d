/*
 * Keeps one bit of the stored active_notifications mask in step with a notifier's on/off state,
 * then tells the controller that bit and the new mask.
 */
package unnamed;


import com.opera.android.mainmenu.NotificationController;

public final class NotificationFlagListener implements NotificationController.Notifier.StateListener {

    public final NotificationController controller;
    public final int flag;

    public NotificationFlagListener(NotificationController notificationController, int flag) {
        controller = notificationController;
        this.flag = flag;
    }

    @Override
    public final void onStateChanged(boolean state) {
        int oldFlags = controller.prefs.get().getInt("active_notifications", 0);
        // Sets or clears only this listener's bit. With old flags 0b0101 and flag 0b0010, the
        // result is 0b0111 when on and stays 0b0101 when off.
        int newFlags = state ? oldFlags | flag : oldFlags & ~flag;
        PrefsUtil.putInt(controller.prefs.get(), "active_notifications", newFlags);
        controller.updateUnseenNotifications(flag, newFlags);
    }
}
