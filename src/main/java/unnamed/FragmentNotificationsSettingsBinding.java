package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;

/** The views of the notifications settings page: the news and the app notification switches. */
public final class FragmentNotificationsSettingsBinding {
    public final LinearLayout root;
    public final OperaSwitch newsNotifications;
    public final OperaSwitch operaNotifications;

    public FragmentNotificationsSettingsBinding(LinearLayout root, OperaSwitch newsNotifications, OperaSwitch operaNotifications) {
        this.root = root;
        this.newsNotifications = newsNotifications;
        this.operaNotifications = operaNotifications;
    }
}
