package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the binding's three-argument inflate. The arity 3 passed to super matches
 * invoke.
 */
public final class GestureShortcutSettingsBindingInflater extends FunctionReferenceImpl implements TriFunction {

    public static final GestureShortcutSettingsBindingInflater INSTANCE = new GestureShortcutSettingsBindingInflater();

    public GestureShortcutSettingsBindingInflater() {
        super(3, FragmentGestureShortcutSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentGestureShortcutSettingsBinding;", 0);
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflated without attaching, and added below only when attachArg is true. Then group must
        // be non-null, or addView throws.
        View view = inflater.inflate(com.browser.operb.R.layout.fragment_gesture_shortcut_settings, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // Tracks the view being looked up so a missing one can be reported by name
        int id = com.browser.operb.R.id.settings_open_menu;
        // Views are checked in a fixed order. The first one missing is reported, and later ones
        // are not looked up.
        OperaSwitch settingsOpenMenu = (OperaSwitch) ViewFinder.findChildViewById(view, com.browser.operb.R.id.settings_open_menu);
        if (settingsOpenMenu != null) {
            id = com.browser.operb.R.id.settings_shortcut_address_bar;
            StatusButton settingsShortcutAddressBar = (StatusButton) ViewFinder.findChildViewById(view, com.browser.operb.R.id.settings_shortcut_address_bar);
            if (settingsShortcutAddressBar != null) {
                id = com.browser.operb.R.id.settings_show_scroll_handle_webpages;
                OperaSwitch settingsShowScrollHandleWebpages = (OperaSwitch) ViewFinder.findChildViewById(view, com.browser.operb.R.id.settings_show_scroll_handle_webpages);
                if (settingsShowScrollHandleWebpages != null) {
                    id = com.browser.operb.R.id.settings_tab_navigation;
                    OperaSwitch settingsTabNavigation = (OperaSwitch) ViewFinder.findChildViewById(view, com.browser.operb.R.id.settings_tab_navigation);
                    if (settingsTabNavigation != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return new FragmentGestureShortcutSettingsBinding((LinearLayout) view, settingsOpenMenu, settingsShortcutAddressBar, settingsShowScrollHandleWebpages, settingsTabNavigation);
                    }
                }
            }
        }
        // The message names the first missing view, for example "Missing required view with ID:
        // ...:id/settings_tab_navigation".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
