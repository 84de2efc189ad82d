package unnamed;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

/** The views of autofill_contact_information_settings_content (the last argument is the binding's variant). */
public final class AutofillContactInfoBinding {
    public final LayoutDirectionLinearLayout root;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout phoneLayout;
    public final StylingTextView requiredFieldsLabel;

    public AutofillContactInfoBinding(LayoutDirectionLinearLayout root, TextInputLayout emailLayout, TextInputLayout nameLayout,
            TextInputLayout phoneLayout, StylingTextView requiredFieldsLabel, int variant) {
        this.root = root;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.requiredFieldsLabel = requiredFieldsLabel;
    }
}
