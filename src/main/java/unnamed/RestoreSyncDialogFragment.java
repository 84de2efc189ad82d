/*
 * Dialog that lets a user recover paused sync, either by signing in again or by resetting
 * synchronization, driven by a small state machine. onCreateDialog returns a ContentDialog whose
 * onCreate inflates the content, binds the views into bindings, wires the buttons and picks the
 * first state from isLoggedIn. updateState changes the primary button's text and action and the
 * description text. It also flips the ViewSwitcher page when moving into or out of the
 * verification states 2, 3 and 4. onStart and onResume run that choice again, and updateState does
 * nothing until primaryButton and bindings exist.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;

public final class RestoreSyncDialogFragment extends ReaderFragment {
    public static final int STATE_IDLE = 0;
    private static final int STATE_LOGIN_REQUIRED = 2;
    private static final int STATE_MERGE_CONFLICT_DUE_TO_RESET = 4;
    private static final int STATE_RESET_REQUIRED = 3;
    private static final int STATE_SYNCING = 1;
    /**
     * Supplies the login status and performs sign-in and reset for every button action.
     */
    public final AccountManager2 syncManager;
    public BubbleMenuBinding bindings;
    public Button primaryButton;
    /**
     * Starts at STATE_IDLE, so the first updateState call with any other state passes the equality
     * check.
     */
    public int currentState = STATE_IDLE;

    public RestoreSyncDialogFragment(AccountManager2 syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The views exist only after this dialog's onCreate runs; until then bindings and
        // primaryButton stay null.
        return new ContentDialog(requireActivity()) {
            @Override
            public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                LayoutInflater inflater = LayoutInflater.from(getContext());
                ViewGroup container = findViewById(R.id.content_layout_container);
                // Inflated without attaching, then added explicitly to the container.
                View content = inflater.inflate(R.layout.restore_sync_dialog_content, container, false);
                container.addView(content);

                // Every view of the content layout is required; the id of the first missing one is reported
                int missingId = R.id.description;
                StylingTextView description =
                        (StylingTextView) ViewFinder.findChildViewById(content, R.id.description);
                if (description != null) {
                    missingId = R.id.faq_link;
                    MaterialButton faqLink = (MaterialButton) ViewFinder.findChildViewById(content, R.id.faq_link);
                    if (faqLink != null) {
                        missingId = R.id.password;
                        OperaTextInputEditText password =
                                (OperaTextInputEditText) ViewFinder.findChildViewById(content, R.id.password);
                        if (password != null) {
                            missingId = R.id.password_container;
                            TextInputLayout passwordContainer =
                                    (TextInputLayout) ViewFinder.findChildViewById(content, R.id.password_container);
                            if (passwordContainer != null) {
                                missingId = R.id.reset_password_link;
                                MaterialButton resetPasswordLink =
                                        (MaterialButton) ViewFinder.findChildViewById(content, R.id.reset_password_link);
                                if (resetPasswordLink != null) {
                                    // The root of the content layout must be a ViewSwitcher, or
                                    // this cast throws. It is passed as both the first and the
                                    // last binding argument.
                                    ViewSwitcher switcher = (ViewSwitcher) content;
                                    bindings = new BubbleMenuBinding(switcher, description, faqLink, password,
                                            passwordContainer, resetPasswordLink, switcher);
                                    // Clears any error set through showPasswordError as soon as
                                    // the password text changes.
                                    password.addTextChangedListener(new SimpleTextWatcher() {
                                        @Override
                                        public final void onTextChanged(CharSequence s, int start, int before, int count) {
                                            ((TextInputLayout) bindings.bubbleContainer).setError(null);
                                        }
                                    });

                                    // With a pun account the button is hidden. Otherwise it opens
                                    // the reset-sync FAQ URL in a custom tab of the browser
                                    // activity.
                                    if (syncManager.hasPunAccount()) {
                                        ((MaterialButton) bindings.menu).setVisibility(View.GONE);
                                    } else {
                                        ((MaterialButton) bindings.menu).setOnClickListener(v -> Browser.getActivity(getContext())
                                                .showCustomTab(SignInUtil.getResetSyncFAQUrl(false)));
                                    }
                                    ((MaterialButton) bindings.items).setOnClickListener(v -> dismissAllowingStateLoss());
                                    // button1 and button2 are the standard Android dialog button
                                    // ids, looked up in the dialog rather than in content. Each
                                    // close path uses dismissAllowingStateLoss, which does not
                                    // throw after state has been saved.
                                    primaryButton = findViewById(android.R.id.button1);
                                    primaryButton.setVisibility(View.VISIBLE);
                                    TextView cancelButton = findViewById(android.R.id.button2);
                                    cancelButton.setVisibility(View.VISIBLE);
                                    cancelButton.setText(R.string.cancel_button);
                                    cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());

                                    // currentState is still IDLE here, so either call takes
                                    // effect.
                                    if (syncManager.isLoggedIn()) {
                                        updateState(STATE_SYNCING);
                                    } else {
                                        updateState(STATE_LOGIN_REQUIRED);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. missingId was advanced before each
                // lookup, so it names the first absent view.
                String resourceName = content.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        };
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike onStart, a logged-in user is sent to RESET_REQUIRED. Because Android calls
        // onStart before onResume, a bound dialog goes SYNCING and then RESET_REQUIRED.
        if (!syncManager.isLoggedIn()) {
            updateState(STATE_LOGIN_REQUIRED);
        } else {
            updateState(STATE_RESET_REQUIRED);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (syncManager.isLoggedIn()) {
            updateState(STATE_SYNCING);
        } else {
            updateState(STATE_LOGIN_REQUIRED);
        }
    }

    @Override
    public final void showPasswordError(CharSequence error) {
        // Before the dialog's onCreate, bindings is null and the error is dropped.
        if (bindings != null) {
            ((TextInputLayout) bindings.bubbleContainer).setError(error);
        }
    }

    public final void updateState(int state) {
        // Repeating the current state is a no-op, so the page is never flipped twice for one
        // change.
        if (currentState == state) {
            return;
        }

        // Before the views are bound, the state is not even recorded, so a later call with the
        // same state is still applied.
        if (primaryButton == null || bindings == null) {
            return;
        }

        // Computed from the old state before it is overwritten, for the page-flip check at the
        // end.
        final boolean wasVerificationState = currentState == STATE_LOGIN_REQUIRED
                || currentState == STATE_RESET_REQUIRED
                || currentState == STATE_MERGE_CONFLICT_DUE_TO_RESET;

        currentState = state;

        switch (currentState) {
            // These states show the sign-in text, but the click only moves to RESET_REQUIRED
            // without signing in.
            case STATE_IDLE:
            case STATE_SYNCING:
                primaryButton.setText(R.string.login_button);
                primaryButton.setOnClickListener(v -> updateState(STATE_RESET_REQUIRED));
                break;
            case STATE_LOGIN_REQUIRED:
            case STATE_MERGE_CONFLICT_DUE_TO_RESET:
                primaryButton.setText(R.string.login_button);
                // The sign-in callback does nothing. The dialog changes state only through later
                // updateState calls, such as those in onStart and onResume.
                primaryButton.setOnClickListener(v -> syncManager.startSignIn(
                        requireContext(), sync -> {
                        }, AccountMode.ONLINE, true, SignInActivityHelper.WEBVIEW_SIGN_METHOD));
                ((StylingTextView) bindings.label).setText(currentState == STATE_LOGIN_REQUIRED
                        ? R.string.sync_paused_sign_in_again_message
                        : R.string.sync_paused_sign_in_again_after_reset_message);
                break;
            // The button resets sync with SyncResetReason.USER.
            case STATE_RESET_REQUIRED:
                primaryButton.setText(R.string.reset_synchronization);
                primaryButton.setOnClickListener(
                        v -> syncManager.reset(SyncResetReason.USER, true, false));
                ((StylingTextView) bindings.label).setText(R.string.reset_synchronization_description);
                break;
        }

        // From SYNCING to RESET_REQUIRED, the old value is false and the new one is true, so the
        // page flips. From LOGIN_REQUIRED to RESET_REQUIRED both are true, so it stays.
        final boolean isVerificationState = currentState == STATE_LOGIN_REQUIRED
                || currentState == STATE_RESET_REQUIRED
                || currentState == STATE_MERGE_CONFLICT_DUE_TO_RESET;

        // Switch the displayed page when entering or leaving the verification states
        if (isVerificationState != wasVerificationState) {
            ((ViewSwitcher) bindings.topbar).showNext();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Adds no behavior beyond the superclass.
        super.onDismiss(dialog);
    }

    /** The password typed in the dialog: signs the account in again with it (a password sign-in). */
    public final void submitInput(String password) {
        // Uses the account id from getPunId; the last three arguments are null.
        syncManager.signIn(syncManager.getPunId(), password, null, null, null);
    }
}
