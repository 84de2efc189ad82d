/*
 * Fragment that lets the user edit a saved page's title, with the page's title and URL shown in
 * two fields. inflateContainer builds the binding and inflateBottomContainer builds the Save and
 * Cancel bar. onViewCreated then fills the fields from the item and focuses the title. Save,
 * submit and the dialog's cancel path all run onDialogCancelled, which reports the title only when
 * it changed and then closes. The positive button stays disabled while the title is empty.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/**
 * A dialog for editing the title of a saved page.
 */
@SuppressLint("ValidFragment")
public final class ReadingListEditDialog extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {
    public static final int NONE;
    public final BrowsableItem bookmark;
    public final Callback<String> onSave;

    /**
     * Set by inflateContainer and cleared in onDestroyView. Every method that reads the fields
     * depends on it being set.
     */
    public ReadingListEditBinding binding;
    /**
     * Set by inflateBottomContainer. It is used for the positive button only when useDialogButtons
     * is false.
     */
    public ButtonBinding buttonBar;

    static {
        NONE = 0;
    }

    public ReadingListEditDialog(BrowsableItem bookmark, Callback<String> onSave) {
        super(createConfig());
        this.bookmark = bookmark;
        this.onSave = onSave;
    }

    /**
     * Sets the edit title and the bottom container on the builder's config object, then returns
     * that same object.
     */
    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(3);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = com.browser.operb.R.string.edit_offline_page;
        builder.setBottomContainer(1, false);
        return config;
    }

    @Override
    public final void onDialogShown() {}

    @Override
    public final void onDialogCancelled() {
        // Only the title field is read. Its text goes to onSave only when it differs from the
        // item's current title, and the dialog closes either way.
        var title = ((OperaTextInputEditText) binding.titleInput).getText().toString();
        if (!title.equals(bookmark.getTitle())) {
            onSave.onResult(title);
        }
        closeDialog();
    }

    /** Saves the edited title (when it changed) and closes, as the Save button does. */
    public final void submit() {
        onDialogCancelled();
    }

    @Override
    public final void onDialogHidden() {
        closeDialog();
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.browser.operb.R.layout.reading_list_edit_layout, container, false);
        container.addView(view);
        // missingId always names the view about to be looked up. If that lookup returns null, the
        // exception below reports that view's resource name.
        int missingId = com.vellatec.R.id.title;
        TextView titleInput = (OperaTextInputEditText) ViewLookup.findChildView(view, com.vellatec.R.id.title);
        if (titleInput != null) {
            missingId = com.browser.operb.R.id.title_layout;
            TextInputLayout titleLayout =
                    (TextInputLayout) ViewLookup.findChildView(view, com.browser.operb.R.id.title_layout);
            if (titleLayout != null) {
                missingId = com.browser.operb.R.id.url;
                OperaTextInputEditText urlInput =
                        (OperaTextInputEditText) ViewLookup.findChildView(view, com.browser.operb.R.id.url);
                if (urlInput != null) {
                    missingId = com.browser.operb.R.id.url_layout;
                    TextInputLayout urlLayout =
                            (TextInputLayout) ViewLookup.findChildView(view, com.browser.operb.R.id.url_layout);
                    if (urlLayout != null) {
                        binding = new ReadingListEditBinding(
                                (LinearLayout) view, titleInput, titleLayout, urlInput, urlLayout, 1);
                        // Hint animation stays off until onViewCreated has filled the fields, so
                        // the prefilled text appears without the hint moving.
                        titleLayout.setHintAnimationEnabled(false);
                        urlLayout.setHintAnimationEnabled(false);
                        // Keeps the positive button disabled whenever the title is empty. It uses
                        // the dialog's own button when useDialogButtons is set and the inflated
                        // button bar otherwise.
                        titleInput.addTextChangedListener(
                                new TextWatcherAdapter() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (useDialogButtons) {
                                            setPositiveEnabled(
                                                    !((OperaTextInputEditText) binding.titleInput)
                                                            .getText().toString().isEmpty());
                                        } else {
                                            ((MaterialButton) buttonBar.positiveButton).setEnabled(
                                                    !((OperaTextInputEditText) binding.titleInput)
                                                            .getText().toString().isEmpty());
                                        }
                                    }
                                });
                        return;
                    }
                }
            }
        }
        // Reached when any lookup fails; for example, if only the URL layout is absent, the
        // message names that layout's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
        // Save runs onDialogCancelled, so a changed title is saved before the dialog closes;
        // Cancel only closes.
        buttonBar = ButtonBinding.inflate(inflater, container);
        ((MaterialButton) buttonBar.positiveButton).setText(com.browser.operb.R.string.save);
        ((MaterialButton) buttonBar.positiveButton).setOnClickListener(view -> onDialogCancelled());
        ((MaterialButton) buttonBar.negativeButton).setText(com.browser.operb.R.string.cancel_button);
        ((MaterialButton) buttonBar.negativeButton).setOnClickListener(view -> closeDialog());
    }

    @Override
    public final void onDestroyView() {
        // The keyboard is hidden before the view is torn down. binding is cleared afterwards, and
        // the posted keyboard task checks for that.
        KeyboardUtils.hideKeyboardForWindow(getHostActivity().getWindow());
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((OperaTextInputEditText) binding.titleInput).setText(bookmark.getTitle());
        ((OperaTextInputEditText) binding.urlInput).setText(bookmark.getUrl());

        ((OperaTextInputEditText) binding.titleInput).requestFocus();

        // The soft keyboard request runs later on the main thread. By then the view may already be
        // destroyed, in which case binding is null and the request is skipped.
        MainThread.post(() -> {
            var inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && binding != null) {
                inputMethodManager.showSoftInput((OperaTextInputEditText) binding.titleInput, 0);
            }
        });

        ((TextInputLayout) binding.titleLayout).setHintAnimationEnabled(true);
        ((TextInputLayout) binding.urlLayout).setHintAnimationEnabled(true);

        // Sets the positive button for the prefilled title, disabling it when that title is empty.
        if (useDialogButtons) {
            setPositiveEnabled(!((OperaTextInputEditText) binding.titleInput).getText().toString().isEmpty());
        } else {
            ((MaterialButton) buttonBar.positiveButton)
                    .setEnabled(!((OperaTextInputEditText) binding.titleInput).getText().toString().isEmpty());
        }
    }

    @Override
    public final int getPositiveButtonText2() {
        // The dialog's own positive button uses the same Save label as the button bar.
        return com.browser.operb.R.string.save;
    }
}
