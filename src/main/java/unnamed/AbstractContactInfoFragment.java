/*
 * Shows a form for adding or editing a contact's name, phone and email, checks it, and hands valid
 * values to a subclass through saveContactInfo. inflateContainer builds settingsBinding from the
 * inflated layout, and inflateBottomContainer builds the Save and Cancel bar. onViewCreated then
 * loads the error messages, shows the required-fields label, sets the Save button state and
 * installs per-field listeners. The bitmask requiredFlags (1 name, 2 phone, 4 email) decides which
 * fields are required. Together with hideOptionalFields it steers hints, listeners, visibility and
 * the final check in onDialogCancelled. inflateContainer must run before onViewCreated, because
 * nearly every method reads settingsBinding.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

/**
 * requiredFlags and hideOptionalFields are read in onViewCreated and setupRequiredField, so they
 * must hold their final values before the view is created.
 */
public abstract class AbstractContactInfoFragment extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {

    /**
     * With requiredFlags equal to this value, no field is required and onViewCreated hides the
     * required-fields label.
     */
    public static final int NO_FLAGS = 0;

    public AutofillManager autofillManager;
    public AddressCallback contactInfoModel;
    /**
     * Bit 1 is name, 2 is phone and 4 is email; for example 5 makes name and email required and
     * leaves phone optional.
     */
    public int requiredFlags;
    /**
     * When true, a field whose bit is not set in requiredFlags is set to GONE and gets no
     * listeners at all.
     */
    public boolean hideOptionalFields;

    public String requiredMessage;
    public String invalidEmailMessage;
    public AutofillContactInfoBinding settingsBinding;
    public ButtonBinding buttonBinding;

    /**
     * One shared instance, attached only to the phone field's EditText in setupTextWatchers.
     */
    public final TextSanitizer textWatcher = new TextSanitizer();

    /**
     * The no-argument form uses the add title and no explicit menu, while the int form uses the
     * edit title and the given menu.
     */
    public AbstractContactInfoFragment() {
        super(createConfig(R.string.autofill_add_contact_info));
    }

    public AbstractContactInfoFragment(int menuRes) {
        super(createConfig(R.string.autofill_edit_contact_info, menuRes));
    }

    private static BaseBrowserFragment.Config createConfig(int titleRes) {
        return createConfig(titleRes, null);
    }

    /**
     * menuRes is applied only when non-null, so the add variant keeps whatever menu
     * Builder.forMenu(3) set up.
     */
    private static BaseBrowserFragment.Config createConfig(int titleRes, Integer menuRes) {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(3);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = titleRes;
        if (menuRes != null) {
            config.menuRes = menuRes;
        }
        builder.setBottomContainer(1, false);
        return config;
    }

    @Override
    public final void onDialogCancelled() {
        // All three checks run even after one fails, so every invalid field shows its error at
        // once.
        int hasErrors = 0;

        String name = settingsBinding.nameLayout.getEditText().getText().toString();
        if ((requiredFlags & 1) != 0 && TextUtils.isEmpty(name)) {
            settingsBinding.nameLayout.setError(requiredMessage);
            hasErrors = 1;
        }

        String phone = settingsBinding.phoneLayout.getEditText().getText().toString();
        if ((requiredFlags & 2) != 0 && TextUtils.isEmpty(phone)) {
            settingsBinding.phoneLayout.setError(requiredMessage);
            hasErrors = 1;
        }

        String email = settingsBinding.emailLayout.getEditText().getText().toString();
        if ((requiredFlags & 4) != 0 && TextUtils.isEmpty(email)) {
            settingsBinding.emailLayout.setError(requiredMessage);
            hasErrors = 1;
        } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            settingsBinding.emailLayout.setError(invalidEmailMessage);
            hasErrors = 1;
        }

        if (hasErrors == 0) {
            saveContactInfo(name, phone, email);
        }

        // On any error the fragment stays open with errors shown; for example, a required empty
        // name plus email "abc" sets both errors and skips saving.
        if (hasErrors != 0) {
            return;
        }
        ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
        ViewUtils.hideKeyboard(rootLayout);
        dismiss();
    }

    public abstract void saveContactInfo(String name, String phone, String email);

    @Override
    public final void onDialogShown() {
        // empty
    }

    /**
     * Closes without validation or saving, hiding the keyboard first.
     */
    @Override
    public final void onDialogHidden() {
        ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
        ViewUtils.hideKeyboard(requireView());
        dismiss();
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup parent) {
        View container = inflater.inflate(R.layout.autofill_contact_information_settings_content, parent, false);
        parent.addView(container);
        // missingId follows each lookup so the exception names the first view not found; if
        // name_layout is absent, its resource name appears in the message.
        int missingId = R.id.email_layout;
        TextInputLayout emailLayout = (TextInputLayout) ViewLookup.find(container, R.id.email_layout);
        if (emailLayout != null) {
            missingId = R.id.name_layout;
            TextInputLayout nameLayout = (TextInputLayout) ViewLookup.find(container, R.id.name_layout);
            if (nameLayout != null) {
                missingId = R.id.phone_layout;
                TextInputLayout phoneLayout = (TextInputLayout) ViewLookup.find(container, R.id.phone_layout);
                if (phoneLayout != null) {
                    missingId = R.id.required_fields_label;
                    StylingTextView requiredLabel = (StylingTextView) ViewLookup.find(container, R.id.required_fields_label);
                    if (requiredLabel != null) {
                        // The binding is created only when all four views exist.
                        settingsBinding = new AutofillContactInfoBinding((LayoutDirectionLinearLayout) container, emailLayout, nameLayout, phoneLayout, requiredLabel, 0);
                        return;
                    }
                }
            }
        }
        String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup parent) {
        buttonBinding = ButtonBinding.inflate(inflater, parent);
        ((MaterialButton) buttonBinding.positiveButton).setText(getString(R.string.save));
        ((MaterialButton) buttonBinding.positiveButton).setOnClickListener(new ViewClickHandler(this, 12));
        ((MaterialButton) buttonBinding.negativeButton).setText(getString(R.string.cancel_button));
        ((MaterialButton) buttonBinding.negativeButton).setOnClickListener(new ActionClickListener(this, 15));
    }

    @Override
    public final int getPositiveButtonText2() {
        return R.string.save;
    }

    /**
     * After this, settingsBinding is null, so updateSaveButton or onDialogCancelled must not run
     * until the view is recreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        settingsBinding = null;
    }

    public void setupTextWatchers() {
        setupRequiredField(settingsBinding.nameLayout, 1);
        setupRequiredField(settingsBinding.phoneLayout, 2);
        setupRequiredField(settingsBinding.emailLayout, 4);

        settingsBinding.phoneLayout.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * A required field gets an asterisk on its hint and a watcher that clears its error on each
     * edit; name and phone also flag emptiness on blur. An optional field with hideOptionalFields
     * set is hidden and returns early, so it never updates the Save button.
     */
    public final void setupRequiredField(TextInputLayout layout, int flag) {
        boolean isRequired = (requiredFlags & flag) != 0;

        if (isRequired) {
            String labelText = layout.getHint() + "*";
            layout.setHint(labelText);

            // Email is skipped here because EmailFocusListener, set below, already covers the
            // required check.
            if (flag != 4) {
                layout.getEditText().setOnFocusChangeListener(new RequiredFieldFocusListener(layout, requiredMessage));
            }
            layout.getEditText().addTextChangedListener(new ClearErrorTextWatcher(layout));
        } else if (hideOptionalFields) {
            layout.setVisibility(View.GONE);
            return;
        }

        // The email field also validates its format when it loses focus
        if (flag == 4) {
            layout.getEditText().setOnFocusChangeListener(new EmailFocusListener(layout, isRequired, requiredMessage, invalidEmailMessage));
        }

        // Each visible field re-evaluates the Save button after every edit.
        layout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                updateSaveButton();
            }
        });
    }

    /**
     * Save is enabled when any one of the three fields has text. Which button is updated depends
     * on whether the screen shows as a dialog (its positive button) or not (the bottom bar button).
     */
    public final void updateSaveButton() {
        boolean hasText = !TextUtils.isEmpty(settingsBinding.nameLayout.getEditText().getText())
                || !TextUtils.isEmpty(settingsBinding.phoneLayout.getEditText().getText())
                || !TextUtils.isEmpty(settingsBinding.emailLayout.getEditText().getText());

        if (getShowsDialog()) {
            setPositiveEnabled(hasText);
        } else {
            ((MaterialButton) buttonBinding.positiveButton).setEnabled(hasText);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The messages must be loaded before setupTextWatchers, because the listeners copy
        // requiredMessage and invalidEmailMessage when they are constructed.
        requiredMessage = getString(R.string.payments_required_field_message);
        invalidEmailMessage = getString(R.string.payments_email_invalid_validation_message);

        settingsBinding.requiredFieldsLabel.setVisibility(requiredFlags != NO_FLAGS ? View.VISIBLE : View.GONE);

        // Runs before any typing, so Save starts disabled when all three fields are empty.
        updateSaveButton();
        setupTextWatchers();
    }

    /**
     * Only sets an error when focus leaves an empty field; it never clears one, which is left to
     * ClearErrorTextWatcher.
     */
    public static class RequiredFieldFocusListener implements View.OnFocusChangeListener {
        public final TextInputLayout layout;
        public final CharSequence errorMessage;

        public RequiredFieldFocusListener(TextInputLayout layout, CharSequence errorMessage) {
            this.layout = layout;
            this.errorMessage = errorMessage;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                Editable text = layout.getEditText().getText();
                if (TextUtils.isEmpty(text)) {
                    layout.setError(errorMessage);
                }
            }
        }
    }

    public static final class EmailFocusListener extends RequiredFieldFocusListener {
        public final boolean required;
        public final CharSequence invalidMessage;

        public EmailFocusListener(
                TextInputLayout layout,
                boolean required,
                CharSequence errorMessage,
                CharSequence invalidMessage) {
            super(layout, errorMessage);
            this.required = required;
            this.invalidMessage = invalidMessage;
        }

        /**
         * For a required empty email, the parent sets the required message and the format check is
         * skipped; for "abc" on blur, the invalid message is set whether or not the field is
         * required.
         */
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            if (required) {
                super.onFocusChange(v, hasFocus);
            }

            TextInputLayout layout = this.layout;
            Editable text = layout.getEditText().getText();

            if (!hasFocus && !TextUtils.isEmpty(text) &&
                    !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                layout.setError(invalidMessage);
            }
        }
    }

    /**
     * Clears the layout's error after any text change, including deletions.
     */
    public static final class ClearErrorTextWatcher extends SimpleTextWatcher {
        public final TextInputLayout layout;

        public ClearErrorTextWatcher(TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            layout.setError(null);
        }
    }
}
