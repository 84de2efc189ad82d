/*
 * Inflates the speed dial settings layout and wraps its views in a SpeedDialSettingsBinding,
 * offered as one shared three-argument function. apply takes a LayoutInflater, a parent and an
 * attach flag. It inflates without attaching and adds the view to the parent only when asked.
 * Seven child views are looked up in a fixed order, and the first missing one aborts with a
 * NullPointerException naming its resource. Five of them, plus the root, go into the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.Header;

public final class SpeedDialSettingsInflater extends FunctionRef implements TriFunction {
    /**
     * The single instance used by the fragment's binding property.
     */
    public static final SpeedDialSettingsInflater INSTANCE = new SpeedDialSettingsInflater();

    public SpeedDialSettingsInflater() {
        // The arity 3 and the signature string describe the inflate function this object refers
        // to.
        super(3, SpeedDialSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentSpeedDialSettingsBinding;");
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attach = (Boolean) attachArg;
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view as
        // the inflated root rather than the parent. The LinearLayout cast at the end relies on
        // that.
        View inflate = layoutInflater.inflate(R.layout.fragment_speed_dial_settings, viewGroup, false);
        // When attach is true, the parent must be non-null, or addView throws.
        if (attach) {
            viewGroup.addView(inflate);
        }
        // i tracks the id under check, so the exception names the first view that is missing.
        int i = R.id.settings_enabled;
        OperaSwitch operaSwitch = (OperaSwitch) ViewFinder.findChildView(inflate, R.id.settings_enabled);
        if (operaSwitch != null) {
            i = R.id.settings_large_icons;
            OperaSwitch operaSwitch2 = (OperaSwitch) ViewFinder.findChildView(inflate, R.id.settings_large_icons);
            if (operaSwitch2 != null) {
                i = R.id.settings_shortcut_add_to_speed_dial;
                OperaSwitch operaSwitch3 = (OperaSwitch) ViewFinder.findChildView(inflate, R.id.settings_shortcut_add_to_speed_dial);
                if (operaSwitch3 != null) {
                    i = R.id.settings_shortcut_header;
                    // The header and the divider are only checked for presence and are not kept in
                    // the binding.
                    if ((Header) ViewFinder.findChildView(inflate, R.id.settings_shortcut_header) != null) {
                        i = R.id.settings_shortcut_other_speed_dials;
                        OperaSwitch operaSwitch4 = (OperaSwitch) ViewFinder.findChildView(inflate, R.id.settings_shortcut_other_speed_dials);
                        if (operaSwitch4 != null) {
                            i = R.id.settings_sub_options_divider;
                            if (ViewFinder.findChildView(inflate, R.id.settings_sub_options_divider) != null) {
                                i = R.id.settings_sub_options_group;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, R.id.settings_sub_options_group);
                                if (linearLayout != null) {
                                    // The root is cast to LinearLayout; a layout with another root
                                    // type would throw ClassCastException here.
                                    return new SpeedDialSettingsBinding((LinearLayout) inflate, operaSwitch, operaSwitch2, operaSwitch3, operaSwitch4, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
