/*
 * Builds the edit screen by looking up each required view of edit_password_info_content, fills it
 * from the host's entry, checks input as it changes, and sends edits to native code.
 * inflateContainer creates binding before onViewCreated attaches click listeners, text watchers
 * and an observer on the controller's busyState. Each busyState value re-fills the fields through
 * bindPasswordFields, and native supplies the real password only when that value is true. Save
 * sends both fields and the entry's index in the password list to native. Its callback notifies
 * the details screen's listener on success, then resultHandler, which closes the editor.
 */
package com.opera.android.settings;

import J.N;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import com.browser.operb.R;
import com.opera.api.Callback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;

import unnamed.EditPasswordInfoContentBinding;
import unnamed.FilterItem;
import unnamed.PasswordSource;
import unnamed.PasswordVisibilityToggle;
import unnamed.SimpleTextWatcher;
import androidx.transition.TransitionManager;
import unnamed.UsernameExistsCallback;
import unnamed.ValueObserver;
import unnamed.ViewBindingUtils;
import unnamed.WindowInsetsHelper;

/**
 * Edits the username and password of the host's entry. host is always cast to
 * PasswordInfoFragment.PasswordInfoCallback. Save is enabled only while neither field shows an error.
 */
public final class EditPasswordFragment extends BaseAuthPasswordsFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    /** Told whether native stored the edit; a stored edit closes the editor. */
    public final Callback<Boolean> resultHandler = saved -> {
        // A null or false result leaves the editor open, so the user can retry.
        if (Boolean.TRUE.equals(saved)) {
            dismissSelf();
        }
    };
    /**
     * Applied to the password field once in onViewCreated; later false busyState values force the
     * field hidden again.
     */
    public final boolean showPassword;
    /**
     * Set in inflateContainer and cleared in onDestroyView; of the methods here, only
     * bindPasswordFields checks it for null.
     */
    public EditPasswordInfoContentBinding binding;
    /**
     * Always used through a cast to PasswordInfoFragment.PasswordInfoCallback, whose outer field
     * is the details screen. When null, bindPasswordFields shows empty strings, save does nothing
     * and the username watcher skips its check.
     */
    public EditPasswordHost host;

    static {
        DEFAULT_MODE = 0;
    }

    public EditPasswordFragment(boolean startWithPasswordVisible) {
        super(R.string.edit_saved_password_info_title);
        showPassword = startWithPasswordVisible;
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        super.inflateContainer(inflater, container);
        View rootView = inflater.inflate(R.layout.edit_password_info_content, container, false);
        container.addView(rootView);

        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.cancel_button;
        MaterialButton cancelButton =
                (MaterialButton) ViewBindingUtils.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            i = R.id.password_edit_text;
            OperaTextInputEditText passwordEditText =
                    (OperaTextInputEditText) ViewBindingUtils.findChildViewById(rootView, R.id.password_edit_text);
            if (passwordEditText != null) {
                i = R.id.password_text_input_layout;
                TextInputLayout passwordInputLayout =
                        (TextInputLayout) ViewBindingUtils.findChildViewById(rootView, R.id.password_text_input_layout);
                if (passwordInputLayout != null) {
                    i = R.id.save_button;
                    MaterialButton saveButton =
                            (MaterialButton) ViewBindingUtils.findChildViewById(rootView, R.id.save_button);
                    if (saveButton != null) {
                        i = R.id.site;
                        StylingTextView siteText =
                                (StylingTextView) ViewBindingUtils.findChildViewById(rootView, R.id.site);
                        if (siteText != null) {
                            i = R.id.site_label;
                            StylingTextView siteLabel =
                                    (StylingTextView) ViewBindingUtils.findChildViewById(rootView, R.id.site_label);
                            if (siteLabel != null) {
                                i = com.vellatec.R.id.spacer;
                                Space spacerView =
                                        (Space) ViewBindingUtils.findChildViewById(rootView, com.vellatec.R.id.spacer);
                                if (spacerView != null) {
                                    i = R.id.username_edit_text;
                                    OperaTextInputEditText usernameEditText =
                                            (OperaTextInputEditText) ViewBindingUtils.findChildViewById(rootView,
                                                    R.id.username_edit_text);
                                    if (usernameEditText != null) {
                                        i = R.id.username_text_input_layout;
                                        TextInputLayout usernameInputLayout =
                                                (TextInputLayout) ViewBindingUtils.findChildViewById(rootView,
                                                        R.id.username_text_input_layout);
                                        if (usernameInputLayout != null) {
                                            // rootView is cast to ScrollView, so the layout's root
                                            // must be one; the site_label view and the spacer must
                                            // exist but are not kept.
                                            binding = new EditPasswordInfoContentBinding((ScrollView) rootView,
                                                    cancelButton,
                                                    passwordEditText,
                                                    passwordInputLayout,
                                                    saveButton,
                                                    siteText,
                                                    usernameEditText,
                                                    usernameInputLayout);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns ID i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsHelper.apply(binding.rootView, 8);
        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        // Both watchers also fire when bindPasswordFields calls setText, so every re-fill is
        // validated as well.
        binding.usernameEditText.addTextChangedListener(new UsernameTextWatcher());
        binding.passwordEditText.addTextChangedListener(new PasswordTextWatcher());

        // Each value re-populates site, username and password, and replaces whatever the user has
        // typed in the two fields.
        BaseAuthPasswordsFragment.authSettingsController.busyState.observe(getViewLifecycleOwner(),
                (ValueObserver<Boolean>) this::bindPasswordFields);

        // Sets the starting visibility; a later false value from busyState overrides it in
        // bindPasswordFields.
        PasswordVisibilityToggle.setPasswordVisible(binding.passwordEditText, showPassword);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that any later bindPasswordFields call returns early.
        binding = null;
    }

    /**
     * Fills the site text and both fields from the host's entry. When the flag is true, the
     * password comes from native for the entry's position. Otherwise a placeholder is shown and
     * the field is forced hidden, so the real value is fetched only when it may be shown. With no
     * host, all three are empty strings.
     */
    public final void bindPasswordFields(boolean effectivePasswordVisible) {
        if (binding == null) {
            return;
        }

        String domain = "";
        String username = "";
        String password = "";
        if (host != null) {
            domain = ((PasswordInfoFragment.PasswordInfoCallback) host).outer.passwordInfo.name;
            username = ((PasswordInfoFragment.PasswordInfoCallback) host).outer.passwordInfo.subtitle;
            if (effectivePasswordVisible) {
                PasswordInfoFragment details = ((PasswordInfoFragment.PasswordInfoCallback) host).outer;
                PasswordSource passwords = details.passwordSource;
                // The native store is addressed by the entry's position in passwords.passwords;
                // indexOf gives -1 if the entry is absent.
                int index = passwords.passwords.indexOf(details.passwordInfo);
                password = N.M8Y4ibSv(passwords.store, index);
            } else {
                // A non-empty placeholder, so PasswordTextWatcher raises no empty-password error
                // while the real value is withheld.
                password = "fakepass";
            }
        }

        binding.site.setText(domain);
        // setText runs UsernameTextWatcher, which skips the native lookup when the text equals the
        // entry's own username.
        binding.usernameEditText.setText(username);
        binding.passwordEditText.setText(password);

        if (!effectivePasswordVisible) {
            PasswordVisibilityToggle.setPasswordVisible(binding.passwordEditText, false);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the save and cancel buttons are registered with this listener, in onViewCreated.
        int id = view.getId();
        if (id == R.id.save_button) {
            if (host != null) {
                // A missing Editable is passed to native as null, not as an empty string.
                String username = null;
                Editable usernameEditable = binding.usernameEditText.getText();
                if (usernameEditable != null) {
                    username = usernameEditable.toString();
                }
                String password = null;
                Editable passwordEditable = binding.passwordEditText.getText();
                if (passwordEditable != null) {
                    password = passwordEditable.toString();
                }
                PasswordInfoFragment.PasswordInfoCallback editHost = (PasswordInfoFragment.PasswordInfoCallback) host;
                PasswordInfoFragment details = editHost.outer;
                PasswordSource passwords = details.passwordSource;
                // A stored edit changes the list the details screen came from.
                Callback<Boolean> saveTask = saved -> {
                    // The details listener hears of a stored edit before resultHandler, which may
                    // close this editor.
                    if (Boolean.TRUE.equals(saved) && details.listener != null) {
                        details.listener.onPasswordsChanged();
                    }
                    resultHandler.onResult(saved);
                };
                // Looked up at click time in the same way as in bindPasswordFields, so a reordered
                // list still gives the current position.
                int index = passwords.passwords.indexOf(details.passwordInfo);
                N.MjE4dyB7(passwords.store, index, username, password, saveTask);
            }
        } else if (id == R.id.cancel_button) {
            // Cancel closes the editor without sending anything to native.
            dismissSelf();
        }
    }

    /**
     * Declares no methods; every use casts the host to PasswordInfoFragment.PasswordInfoCallback
     * to reach the entry.
     */
    public interface EditPasswordHost {
    }

    /**
     * Flags a username that already exists for the entry's site. Native is asked only when the
     * text differs from the last value seen and from the entry's own username.
     */
    public final class UsernameTextWatcher extends SimpleTextWatcher {
        /**
         * Starts empty, so a first callback with empty text returns at once; for example, clearing
         * the field before anything else was typed does nothing.
         */
        public String lastUsername = "";

        @Override
        public final void afterTextChanged(Editable s) {
            String currentUsername = "";
            if (s != null) {
                currentUsername = s.toString();
            }

            // Repeated callbacks with unchanged text, such as a re-fill with the same username,
            // skip validation entirely.
            if (lastUsername.equals(currentUsername)) {
                return;
            }

            lastUsername = currentUsername;

            if (host == null) return;

            FilterItem entry = ((PasswordInfoFragment.PasswordInfoCallback) host).outer.passwordInfo;
            String origin = entry.name;

            // Keeping the entry's own username can never collide, so any error is cleared without
            // asking native.
            if (entry.subtitle.equals(currentUsername)) {
                updateUsernameError(false);
            } else {
                // Native gets the typed name, the entry's site name and a UsernameExistsCallback
                // built around this watcher.
                N.MoLZR6Z2(currentUsername, origin, new UsernameExistsCallback(this, 10));
            }
        }

        /**
         * Returns early when the shown error state already matches, so the transition and the Save
         * update run only on a real change.
         */
        public final void updateUsernameError(boolean usernameAlreadyExists) {
            if (binding.usernameTextInputLayout.isErrorEnabled() == usernameAlreadyExists) return;

            // Started before the error changes, so its appearance or removal is animated.
            TransitionManager.beginDelayedTransition(binding.rootView);
            if (usernameAlreadyExists) {
                binding.usernameTextInputLayout.setError(getString(
                        R.string.edit_password_settings_username_already_exists_error));
            } else {
                binding.usernameTextInputLayout.setErrorEnabled(false);
            }
            binding.saveButton.setEnabled(
                    !binding.usernameTextInputLayout.isErrorEnabled()
                            && !binding.passwordTextInputLayout.isErrorEnabled());
        }
    }

    public final class PasswordTextWatcher extends SimpleTextWatcher {
        /**
         * Shows an error while the password is empty; a null Editable counts as empty.
         */
        @Override
        public final void afterTextChanged(Editable s) {
            // If user deleted password, show empty password error.
            boolean passwordIsEmpty = !(s != null && s.length() > 0);
            // Nothing changes when the error state already matches, so typing into a non-empty
            // field does no work.
            if (binding.passwordTextInputLayout.isErrorEnabled() == passwordIsEmpty) {
                return;
            }
            TransitionManager.beginDelayedTransition(binding.rootView);
            if (passwordIsEmpty) {
                String site = "";
                if (host != null) {
                    site = ((PasswordInfoFragment.PasswordInfoCallback) host).outer.passwordInfo.name;
                }
                String errorStr = null;
                // The message is formatted with the site name; with no site, setError receives
                // null.
                if (!site.isEmpty()) {
                    errorStr = getString(
                            R.string.edit_password_settings_empty_password_error,
                            site);
                }
                binding.passwordTextInputLayout.setError(errorStr);
            } else {
                binding.passwordTextInputLayout.setErrorEnabled(false);
            }
            binding.saveButton.setEnabled(
                    !binding.usernameTextInputLayout.isErrorEnabled()
                            && !binding.passwordTextInputLayout.isErrorEnabled());
        }
    }
}
