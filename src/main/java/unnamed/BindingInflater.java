/*
 * Inflates the addresses settings layout and wraps its views in an AddressesSettingsBinding;
 * AddressesSettingsFragment uses INSTANCE as the inflater for its binding delegate. apply takes an
 * inflater, a parent and an attach flag. It then looks up four required child views in a fixed
 * order and throws as soon as one is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;

public final class BindingInflater
        extends TypedValue4
        implements TriFunction {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, AddressesSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentAddressesSettingsBinding;");
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater)p1;
        ViewGroup viewGroup = (ViewGroup)p2;
        boolean attachIn = (boolean)((Boolean)p3);

        // Inflation never attaches by itself; addView below attaches only when the flag is set, so
        // a null parent works only with the flag false.
        View layout = layoutInflater.inflate(com.browser.operb.R.layout.fragment_addresses_settings, viewGroup, false);

        if(attachIn) {
            viewGroup.addView(layout);
        }

        // The lookups run in the order separator, list, switch, add button. resId is reassigned
        // before each one, so on failure it names the first view that was not found.
        int resId = com.browser.operb.R.id.setting_addresses_list_separator;
        View dataSet = BindingUtils.findChildViewById(layout, resId);

        if(dataSet != null) {
            resId = com.browser.operb.R.id.setting_addresses_recycler_view;
            RecyclerView recycler = (RecyclerView) BindingUtils.findChildViewById(layout, resId);

            if(recycler != null) {
                resId = com.browser.operb.R.id.setting_save_and_autofill_addresses;
                OperaSwitch mSwitch = (OperaSwitch) BindingUtils.findChildViewById(layout, resId);

                if(mSwitch != null) {
                    resId = com.browser.operb.R.id.settings_add_address;
                    View button = BindingUtils.findChildViewById(layout, resId);

                    if(button != null) {
                        // The add button is wrapped in a RootViewHolder; the fragment later reads
                        // it back as a LayoutDirectionLinearLayout.
                        RootViewHolder binding = new RootViewHolder((LayoutDirectionLinearLayout)button, 0);
                        AddressesSettingsBinding invoke = new AddressesSettingsBinding((LinearLayout)layout, dataSet, recycler, mSwitch, binding);
                        return invoke;
                    }
                }
            }
        }

        String message = "Missing required view with ID: ";
        // Example: if the switch is missing, resId still holds
        // setting_save_and_autofill_addresses, and that ID's resource name ends the message.
        String idName = layout.getResources().getResourceName(resId);
        NullPointerException exception = new NullPointerException(message.concat(idName));
        throw exception;
    }
}
