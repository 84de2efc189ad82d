/*
 * Inflates the passwords settings layout and wraps its five required child views in a
 * FragmentPasswordsSettingsBinding, offered as a three-argument function through the shared
 * INSTANCE. The caller passes an inflater, a parent and an attach flag. Views are looked up one
 * after another, and the first missing one ends the search. A missing view makes the call fail
 * with a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.Header;
import com.opera.android.settings.StatusButton;

public final class PasswordsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements TriFunction {

    public static final PasswordsBindingInflater INSTANCE = new PasswordsBindingInflater();

    public PasswordsBindingInflater() {
        // Arity 3 and the descriptor let Kotlin reflection treat this object as a reference to the
        // binding's inflate method.
        super(3, FragmentPasswordsSettingsBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentPasswordsSettingsBinding;", 0);
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        // Inflating with attach false returns the new root rather than the parent; the root is
        // added by hand only when the caller asks.
        View inflate = inflater.inflate(R.layout.fragment_passwords_settings, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.setting_automatic_sign_in;
        OperaSwitch automaticSignIn = (OperaSwitch) ViewFinder.findChildViewById(inflate, R.id.setting_automatic_sign_in);
        if (automaticSignIn != null) {
            // Each found view moves missingId to the next id, so on failure it names the first
            // absent view; if the header is missing, it names setting_passwords_header.
            missingId = R.id.setting_passwords_excluded;
            StatusButton excluded = (StatusButton) ViewFinder.findChildViewById(inflate, R.id.setting_passwords_excluded);
            if (excluded != null) {
                missingId = R.id.setting_passwords_header;
                Header header = (Header) ViewFinder.findChildViewById(inflate, R.id.setting_passwords_header);
                if (header != null) {
                    missingId = R.id.setting_passwords_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate,
                            R.id.setting_passwords_recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.setting_save_autofill_passwords;
                        StatusButton saveAutofill = (StatusButton) ViewFinder.findChildViewById(inflate,
                                R.id.setting_save_autofill_passwords);
                        if (saveAutofill != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one.
                            return new FragmentPasswordsSettingsBinding((LinearLayout) inflate,
                                    automaticSignIn, excluded, header, recyclerView, saveAutofill);
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form used in the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
