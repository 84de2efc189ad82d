/*
 * Dialog fragment for entering a site URL: a text watcher revalidates the field on each edit,
 * enabling the save action only when UrlUtils.normalizeUrl yields a value and showing an inline
 * error for non-empty text that does not normalise. Saving re-reads the field, normalises it and
 * hands the result to the SiteExceptionsFragment held by the AutofillActionListener before
 * dismissing. The view binding is created in inflateContainer, so validateUrl and saveUrl assume
 * it has run; outside dialog mode validateUrl also needs the bottom buttons from
 * inflateBottomContainer.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.utilities.MainThread;

import unnamed.ActionClickListener;
import unnamed.ButtonBinding;
import unnamed.ClickListener;
import unnamed.SimpleTextWatcher;
import unnamed.SpinnerBinding2;
import unnamed.UrlUtils;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class AddSiteDialog extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept as the narrower interface type; saveUrl casts it back to AutofillActionListener to
     * reach the fragment that object wraps.
     */
    public final AddSiteListener listener;
    public SpinnerBinding2 binding;
    public ButtonBinding bottomBinding;

    /**
     * Runs validateUrl after every edit so the error text and save button follow the current
     * input.
     */
    public final SimpleTextWatcher urlTextWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            AddSiteDialog.this.validateUrl();
        }
    };

    public AddSiteDialog(AutofillActionListener listener) {
        super(createConfig());
        this.listener = listener;
    }

    private static BaseBrowserFragment.Config createConfig() {
        // The builder comes from forMenu(3); the title is set directly on its config, and the
        // bottom container is configured before that config is returned.
        BaseBrowserFragment.Config.Builder builder = ((BaseBrowserFragment.Config.Builder) null).forMenu(3);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = com.browser.operb.R.string.add_site_title;
        builder.setBottomContainer(1, false);
        return config;
    }

    /** The negative action (bottom cancel button, ClickListener kind 17): closes without saving. */
    public final void onCloseAction() {
        dismiss();
    }

    /** The dialog's negative button does the same as the bottom cancel button. */
    @Override
    public final void onDialogHidden() {
        onCloseAction();
    }

    @Override
    public final int getPositiveButtonText2() {
        return com.browser.operb.R.string.save;
    }

    @Override
    public final int getNavIconRes(Context context) {
        return com.browser.operb.R.drawable.ic_material_close;
    }

    @Override
    public final int getNavTooltip() {
        return com.browser.operb.R.string.close_button;
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        final View inflate = inflater.inflate(com.browser.operb.R.layout.add_site, container, false);
        container.addView(inflate);
        int resId;
        OperaTextInputEditText url;
        TextInputLayout urlLayout;
        NullPointerException missingId;
        // resId is reassigned inside the condition, so it holds the ID of the last lookup
        // attempted; because && short-circuits, a missing url view reports the url ID and the
        // layout lookup is skipped.
        if ((url = (OperaTextInputEditText) ViewFinder.findChildViewById(inflate, resId = com.browser.operb.R.id.url)) != null
                && (urlLayout = (TextInputLayout) ViewFinder.findChildViewById(inflate, resId = com.browser.operb.R.id.url_layout)) != null) {
            this.binding = new SpinnerBinding2((LinearLayout) inflate, url, urlLayout, 0);
            // The watcher is attached only after both views are found, so a failed inflate leaves
            // nothing registered.
            url.addTextChangedListener(this.urlTextWatcher);
            ((TextInputLayout) this.binding.root).setErrorEnabled(true);
        } else {
            String resName = inflate.getResources().getResourceName(resId);
            missingId = new NullPointerException("Missing required view with ID: ".concat(resName));
            throw missingId;
        }
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
        this.bottomBinding = ButtonBinding.inflate(inflater, container);
        ((MaterialButton) this.bottomBinding.positiveButton).setText(com.browser.operb.R.string.save);
        ((MaterialButton) this.bottomBinding.positiveButton).setOnClickListener(new ActionClickListener(this, 16));
        ((MaterialButton) this.bottomBinding.negativeButton).setText(com.browser.operb.R.string.cancel_button);
        ((MaterialButton) this.bottomBinding.negativeButton).setOnClickListener(new ClickListener(this, 17));
    }

    @Override
    public final void onDialogCancelled() {
        saveUrl();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        saveUrl();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((OperaTextInputEditText) this.binding.view).requestFocus();
        // The keyboard opens for the focused field once the dialog's window is up.
        MainThread.post(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this.binding.view, 0));
        // Validating once at creation sets the initial error and save-button state before any
        // typing.
        validateUrl();
    }

    public final void validateUrl() {
        String url = ((OperaTextInputEditText) this.binding.view).getText().toString().trim();
        boolean isValid = UrlUtils.normalizeUrl(url) != null;
        // The error shows only for text that is non-empty after trimming and fails to normalise,
        // so an empty field is never marked as an error, while the save state still follows
        // isValid.
        String error = !TextUtils.isEmpty(url)
                && !isValid ? this.getString(com.browser.operb.R.string.input_invalid_url) : null;
        ((TextInputLayout) this.binding.root).setError(error);
        // In dialog mode the dialog's own positive button is toggled; otherwise the save button
        // inflated into the bottom container is.
        if (this.getShowsDialog())
            this.setPositiveEnabled(isValid);
        else {
            MaterialButton positiveButton = ((MaterialButton) this.bottomBinding.positiveButton);
            positiveButton.setEnabled(isValid);
        }
    }

    @Override
    public final void onDestroyView() {
        // The keyboard is hidden before super tears down the view, while the activity window is
        // still reachable.
        ViewUtils.hideKeyboardForWindow(this.getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    public final void onDialogShown() {
    }

    public final void saveUrl() {
        // Trimmed the same way as in validateUrl, so a URL that enabled saving also normalises
        // here.
        String originalUrl = ((OperaTextInputEditText) this.binding.view).getText().toString().trim();
        String normalisedUrl = UrlUtils.normalizeUrl(originalUrl);
        // Input that does not normalise returns without dismissing, leaving the dialog open.
        if (normalisedUrl == null) {
            return;
        }
        AutofillActionListener autofillActionListener = (AutofillActionListener) listener;
        ((SiteExceptionsFragment) autofillActionListener.target).removeSite(normalisedUrl);
        dismiss();
    }

    public interface AddSiteListener {
    }
}
