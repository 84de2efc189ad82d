/*
 * Inflates the cards settings layout and builds its binding, checking that every required child
 * view exists. One shared instance acts as a three-argument function reference to the binding's
 * inflate method, taking an inflater, a parent and an attach flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;

public final class CardsBindingInflater extends FunctionRef implements TriFunction {

    public static final CardsBindingInflater INSTANCE = new CardsBindingInflater();

    public CardsBindingInflater() {
        super(3, CardsSettingsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentCardsSettingsBinding;");
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflation never attaches directly; the root is added to the parent only when the flag
        // asks for it.
        View root = inflater.inflate(com.browser.operb.R.layout.fragment_cards_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i always holds the id of the view being looked up, so when a lookup fails, the exception
        // below names exactly that view.
        int i = com.browser.operb.R.id.setting_cards_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, com.browser.operb.R.id.setting_cards_recycler_view);
        if (recyclerView != null) {
            i = com.browser.operb.R.id.setting_save_and_autofill_cards;
            OperaSwitch saveSwitch = (OperaSwitch) ViewLookup.findChildViewById(root, com.browser.operb.R.id.setting_save_and_autofill_cards);
            if (saveSwitch != null) {
                i = com.browser.operb.R.id.settings_add_card;
                View addCardView = ViewLookup.findChildViewById(root, com.browser.operb.R.id.settings_add_card);
                if (addCardView != null) {
                    // The add-card view must be a LayoutDirectionLinearLayout, or this cast throws
                    // ClassCastException.
                    RootViewProvider header = new RootViewProvider(2, (LayoutDirectionLinearLayout) addCardView);
                    i = com.browser.operb.R.id.settings_cards_list_separator;
                    View separator = ViewLookup.findChildViewById(root, com.browser.operb.R.id.settings_cards_list_separator);
                    if (separator != null) {
                        return new CardsSettingsBinding((LinearLayout) root, recyclerView, saveSwitch, header, separator);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing separator produces
        // "Missing required view with ID: " followed by that id's resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
