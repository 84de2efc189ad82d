/*
 * Lets the user type a sync passphrase twice and save it. Text changes, focus loss and Done/Enter
 * on the inputs run validatePassphrases. The result enables or disables the save control, which is
 * the dialog's positive button when useDialogButtons is set and the inflated bottom save button
 * otherwise. onDialogCancelled does the save work: a valid passphrase goes to N.MOhWZGtg, then
 * trySave either posts a deferred DeferredPageUpdate or marks saveRequested and dismisses.
 * onResume turns a pending saveRequested into a posted AuthRunnable, and onStop runs stopListener
 * when one is set.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.utilities.MainThread;

/**
 * Screen for creating a sync passphrase.
 */
public class CreateSyncPassphraseFragment extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {
    public static final int NO_FLAGS = 0;

    /**
     * Used by the only constructor, so every instance gets the menu-3 config, the
     * create-passphrase title and the same bottom-container setting.
     */
    private static BaseBrowserFragment.Config buildConfig() {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(3);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = R.string.create_passphrase_title;
        builder.setBottomContainer(1, false);
        return config;
    }

    /**
     * Every callback re-runs validatePassphrases(false), so a mismatch error can appear. Each then
     * mirrors the result onto whichever save control is active, the same way onViewCreated and
     * onDialogCancelled do.
     */
    public final class PassphraseWatcher extends SimpleTextWatcher implements View.OnFocusChangeListener, TextView.OnEditorActionListener {
        @Override
        public final void afterTextChanged(Editable editable) {
            boolean validPassphrases = CreateSyncPassphraseFragment.this.validatePassphrases(false);
            if (CreateSyncPassphraseFragment.this.useDialogButtons) {
                CreateSyncPassphraseFragment.this.setPositiveEnabled(validPassphrases);
            } else {
                ((MaterialButton) CreateSyncPassphraseFragment.this.buttonBinding.saveButton).setEnabled(validPassphrases);
            }
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            // Only losing focus re-validates; gaining focus changes nothing.
            if (!hasFocus) {
                boolean validPassphrases = CreateSyncPassphraseFragment.this.validatePassphrases(false);
                if (CreateSyncPassphraseFragment.this.useDialogButtons) {
                    CreateSyncPassphraseFragment.this.setPositiveEnabled(validPassphrases);
                } else {
                    ((MaterialButton) CreateSyncPassphraseFragment.this.buttonBinding.saveButton).setEnabled(validPassphrases);
                }
            }
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Accepts the IME Done action or a hardware Enter key-down. Anything else returns
            // false so default handling continues. For example, an Enter key-up with a non-Done
            // action returns false.
            if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return false;
            }
            boolean validPassphrases = CreateSyncPassphraseFragment.this.validatePassphrases(false);
            if (CreateSyncPassphraseFragment.this.useDialogButtons) {
                CreateSyncPassphraseFragment.this.setPositiveEnabled(validPassphrases);
            } else {
                ((MaterialButton) CreateSyncPassphraseFragment.this.buttonBinding.saveButton).setEnabled(validPassphrases);
            }
            // Returning true after hiding the keyboard consumes the event.
            ViewUtils.hideKeyboard(CreateSyncPassphraseFragment.this.getView());
            return true;
        }
    }

    /**
     * Set by inflateContainer. validatePassphrases and onDialogCancelled read its inputs, so the
     * content must be inflated before they run.
     */
    public PasswordInfoBinding2 contentBinding;
    /**
     * Set by inflateBottomContainer and read only when useDialogButtons is false.
     */
    public ButtonBinding buttonBinding;
    /**
     * Set by trySave when it finishes and cleared by onResume, which then posts an AuthRunnable,
     * so a finished save request is acted on at the next resume.
     */
    public boolean saveRequested;
    /**
     * Assigned from outside; onStop runs it on every stop while it is not null.
     */
    public Runnable stopListener;

    public CreateSyncPassphraseFragment() {
        super(buildConfig());
    }

    @Override
    public final void onDialogShown() {
    }

    @Override
    public final void onDialogHidden() {
        // Hiding the dialog always dismisses this fragment too.
        dismissSelf();
    }

    @Override
    public final int getPositiveButtonText2() {
        return R.string.save;
    }

    @Override
    public final void onDialogCancelled() {
        // Invalid input only disables the save control; validatePassphrases has already set or
        // cleared the error text.
        if (!this.validatePassphrases(false)) {
            if (this.useDialogButtons) {
                this.setPositiveEnabled(false);
            } else {
                ((MaterialButton) this.buttonBinding.saveButton).setEnabled(false);
            }
        } else {
            AppServices.getSync();
            String passphrase = contentBinding.enterInput.getText().toString();
            // The || stops early, so N.MOhWZGtg is called only once milestone 1 is reached. Either
            // failure shows SyncFatalErrorDialog and dismisses instead of saving.
            if (!StartupMilestones.hasReached(1) || !N.MOhWZGtg(passphrase)) {
                DialogQueues.forContext(this.requireContext()).show(new SyncFatalErrorDialog());
                this.dismissSelf();
            } else {
                this.trySave(0);
            }
        }
    }

    /**
     * numberOfAttempts counts deferred tries. For example, with 0 and sync still enabled, a
     * DeferredPageUpdate carrying 0 is posted after 100 ms. When numberOfAttempts reaches 5 or
     * sync is disabled, the method falls through to finish. The saveRequested guard makes further
     * finishing calls do nothing until onResume clears the flag.
     */
    public final void trySave(int numberOfAttempts) {
        // Retry up to five times, 100 ms apart, before finishing
        if (numberOfAttempts < 5) {
            AppServices.getSync();
            if (!SyncStateManager.isSyncDisabled()) {
                MainThread.postDelayed(new DeferredPageUpdate(this, numberOfAttempts), 100);
                return;
            }
        }
        if (!this.saveRequested) {
            this.saveRequested = true;
            // dismissSelf runs only while the fragment is added; otherwise saveRequested stays set
            // for onResume.
            if (this.isAdded()) {
                this.dismissSelf();
            }
        }
    }

    /**
     * Returns true only when both inputs are non-empty and equal. An empty input clears the error
     * instead of reporting a mismatch. A mismatch shows incorrect_passphrase unless dismissErrors
     * is true, in which case the error is cleared. Example: "abc" and "abd" with false returns
     * false and shows the error, while "abc" twice returns true and clears it.
     */
    public final boolean validatePassphrases(boolean dismissErrors) {
        String enterPassphrase = contentBinding.enterInput.getText().toString();
        String confirmPassphrase = contentBinding.confirmInput.getText().toString();
        if (enterPassphrase.isEmpty() || confirmPassphrase.isEmpty()) {
            contentBinding.confirmLayout.setError(null);
            return false;
        }
        if (!enterPassphrase.equals(confirmPassphrase)) {
            int id = dismissErrors ? 0 : R.string.incorrect_passphrase;
            contentBinding.confirmLayout.setError(id != 0 ? this.getString(id) : null);
            return false;
        }
        contentBinding.confirmLayout.setError(null);
        return true;
    }

    @Override
    public final void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
        // The save button runs ToggleClickAction(this, 1) and the cancel button runs
        // IndexedClickListener(this, 17). The listener paths enable or disable only saveButton.
        buttonBinding = ButtonBinding.inflate(inflater, container);
        // save button
        ((MaterialButton) buttonBinding.saveButton).setText(this.getString(R.string.save));
        ((MaterialButton) buttonBinding.saveButton).setOnClickListener(new ToggleClickAction(this, 1));
        // cancel button
        ((MaterialButton) buttonBinding.cancelButton).setText(this.getString(R.string.cancel_button));
        ((MaterialButton) buttonBinding.cancelButton).setOnClickListener(new IndexedClickListener(this, 17));
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // The content is added to the container before the lookups, so it stays attached even when
        // a required child is missing and the method throws.
        View inflate = inflater.inflate(R.layout.create_sync_passphrase, container, false);
        container.addView(inflate);
        // i always holds the id currently being looked up. The first lookup that returns null
        // falls through to the throw, whose message names that id's resource.
        int i = R.id.confirm_passphrase;
        OperaTextInputEditText confirmPassphrase = (OperaTextInputEditText) ViewBindings.findChildViewById(inflate, i);
        if (confirmPassphrase != null) {
            i = R.id.confirm_passphrase_container;
            TextInputLayout confirmPassphraseContainer = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
            if (confirmPassphraseContainer != null) {
                i = R.id.enter_passphrase;
                OperaTextInputEditText enterPassphrase = (OperaTextInputEditText) ViewBindings.findChildViewById(inflate, i);
                if (enterPassphrase != null) {
                    i = R.id.enter_passphrase_container;
                    TextInputLayout enterPassphraseContainer = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
                    if (enterPassphraseContainer != null) {
                        i = R.id.info_header_1;
                        StylingTextView infoHeader1 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                        if (infoHeader1 != null) {
                            i = R.id.info_header_2;
                            StylingTextView infoHeader2 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                            if (infoHeader2 != null) {
                                i = R.id.info_header_3;
                                StylingTextView infoHeader3 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                                if (infoHeader3 != null) {
                                    i = R.id.info_icon;
                                    StylingImageView infoIcon = (StylingImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (infoIcon != null) {
                                        i = R.id.info_text_1;
                                        StylingTextView infoText1 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                                        if (infoText1 != null) {
                                            i = R.id.info_text_2;
                                            StylingTextView infoText2 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                                            if (infoText2 != null) {
                                                i = R.id.info_text_3;
                                                StylingTextView infoText3 = (StylingTextView) ViewBindings.findChildViewById(inflate, i);
                                                if (infoText3 != null) {
                                                    contentBinding = new PasswordInfoBinding2((LayoutDirectionRelativeLayout) inflate, confirmPassphrase, confirmPassphraseContainer, enterPassphrase, enterPassphraseContainer, infoHeader1, infoHeader2, infoHeader3, infoIcon, infoText1, infoText2, infoText3);
                                                    // hook listeners
                                                    PassphraseWatcher watcher = new PassphraseWatcher();
                                                    // Focus and editor-action callbacks go only on the
                                                    // confirm input, while text changes in either input
                                                    // re-validate.
                                                    confirmPassphrase.setOnFocusChangeListener(watcher);
                                                    contentBinding.confirmInput.setOnEditorActionListener(watcher);
                                                    contentBinding.confirmInput.addTextChangedListener(watcher);
                                                    contentBinding.enterInput.addTextChangedListener(watcher);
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
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing true means no mismatch error shows at first. The save control starts enabled
        // only if the inputs already match. When dialog buttons are not used, buttonBinding must
        // already be inflated here.
        boolean valid = validatePassphrases(true);
        if (useDialogButtons) {
            setPositiveEnabled(valid);
        } else {
            ((MaterialButton) buttonBinding.saveButton).setEnabled(valid);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag before posting means each finished request posts at most one
        // AuthRunnable.
        if (saveRequested) {
            saveRequested = false;
            MainThread.post(new AuthRunnable(this, 27));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Runnable runnable = stopListener;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Shown when the passphrase cannot be saved. Its positive button posts a RestartEvent on
     * EventBus, and the negative button has no handler in this class.
     */
    public static final class SyncFatalErrorDialog extends DialogDefinition {

        public SyncFatalErrorDialog() {
            super(false);
        }

        @Override
        public final void onCreateDialog(AlertDialog.Builder dialogBuilder) {
            dialogBuilder.setTitle(R.string.sync_fatal_error_title);
            dialogBuilder.setMessage(R.string.sync_fatal_error_message);
        }

        @Override
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.sync_fatal_error_restart_button);
        }

        @Override
        public final String getNegativeButtonText(Context context) {
            return context.getString(R.string.cancel_button);
        }

        @Override
        public final void onPositiveButtonClicked(AlertDialog dialog) {
            EventBus.post(new RestartEvent());
        }
    }
}
