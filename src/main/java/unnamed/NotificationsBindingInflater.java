/*
 * Builds the view binding for the notifications settings screen as a three-argument function:
 * layout inflater, parent group and whether to attach. It inflates the layout and looks up the two
 * required switches. It then wraps the root LinearLayout and both switches in a
 * FragmentNotificationsSettingsBinding. INSTANCE is the shared copy that the settings fragment
 * passes to its binding property.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;

public final class NotificationsBindingInflater extends TypedValue4 implements TriFunction {
    public static final NotificationsBindingInflater INSTANCE = new NotificationsBindingInflater();

    public NotificationsBindingInflater() {
        super(3, FragmentNotificationsSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentNotificationsSettingsBinding;");
    }

    @Override
    public final Object apply(Object o, Object o2, Object o3) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        boolean booleanValue = ((Boolean) o3).booleanValue();
        // Inflated with attachToRoot false, so the parent only supplies layout parameters; the
        // view is added by hand below when the third argument is true.
        View inflate =
                layoutInflater.inflate(R.layout.fragment_notifications_settings, (ViewGroup) o2, false);
        if (booleanValue) {
            ((ViewGroup) o2).addView(inflate);
        }
        // i holds the ID currently being looked up, so the exception below names whichever switch
        // was missing first.
        int i = R.id.settings_news_notifications;
        OperaSwitch operaSwitch = (OperaSwitch) ViewFinder.findChildViewById(inflate, R.id.settings_news_notifications);
        if (operaSwitch != null) {
            i = R.id.settings_opera_notifications;
            OperaSwitch operaSwitch2 = (OperaSwitch) ViewFinder.findChildViewById(inflate, R.id.settings_opera_notifications);
            if (operaSwitch2 != null) {
                return new FragmentNotificationsSettingsBinding((LinearLayout) inflate, operaSwitch, operaSwitch2);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
    }
}
