/*
 * Carries out autofill and password actions from the settings screens. It opens fragments through
 * FragmentRequest, edits addresses and cards, confirms password deletion, queues dialogs and runs
 * tasks behind authentication. Each collaborator comes from an InstanceProvider and is fetched
 * when an action runs, not at construction. Three methods share the same authentication gate: a
 * controller in state 1 runs the task at once; otherwise the controller is set to state 2 and
 * showAuth receives the task to run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.settings.AutofillAuthSettingsController;
import com.opera.android.settings.BaseAuthPasswordsFragment;
import com.opera.android.settings.ConfirmDialog;
import com.opera.android.settings.EditCardSettingsFragment;
import com.opera.android.settings.NeverSavedPasswordsFragment;
import com.opera.android.settings.PasswordInfoFragment;
import com.opera.android.settings.PasswordsAuthSettingsController;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.Arrays;

public final class AutofillActionsImpl implements AutofillListener {
    public final Context context;
    public final InstanceProvider<UiRequestCoordinator> uiManagerProvider;
    public final InstanceProvider<ContentManager> browserControllerProvider;
    public final InstanceProvider<AutofillManager> autofillManagerProvider;
    public final InstanceProvider<AutofillAuthSettingsController> settingsProvider;
    public final InstanceProvider<ProfileProvider> addressProvider;
    public final InstanceProvider<BrowserEventSink> cardProvider;

    public AutofillActionsImpl(Context context,
                               InstanceProvider<UiRequestCoordinator> uiManagerProvider,
                               InstanceProvider<ContentManager> browserControllerProvider,
                               InstanceProvider<AutofillManager> autofillManagerProvider,
                               InstanceProvider<AutofillAuthSettingsController> settingsProvider,
                               InstanceProvider<ProfileProvider> addressProvider,
                               InstanceProvider<BrowserEventSink> cardProvider) {
        this.context = context;
        this.uiManagerProvider = uiManagerProvider;
        this.browserControllerProvider = browserControllerProvider;
        this.autofillManagerProvider = autofillManagerProvider;
        this.settingsProvider = settingsProvider;
        this.addressProvider = addressProvider;
        this.cardProvider = cardProvider;
    }

    @Override
    public final void saveAddress(Address address, UndoListLambda callback) {
        // The editor gets a new ProfileProvider built on this context, not the one from
        // addressProvider, and its fieldState wraps the caller's callback.
        AddressEditorRequest editor = new AddressEditorRequest(autofillManagerProvider.get(), new ProfileProvider(context), address);
        editor.fieldState = new StringCallback3(callback);
        // Shown as a fragment under id 4099, the same id that openActivityWithIds passes.
        FragmentRequest.forFragmentWithId(editor, 4099).showOn(context);
    }

    @Override
    public final void attachDeleteCallback(int id) {
        // The browser is fetched once and captured, so both listener events destroy that same
        // instance.
        ContentManager browser = browserControllerProvider.get();
        PasswordInfoFragment.PasswordInfoListener listener = new PasswordInfoFragment.PasswordInfoListener() {
            @Override
            public final void onItemRemoved(FilterItem item) {
                browser.destroy();
            }

            @Override
            public final void onPasswordsChanged() {
                browser.destroy();
            }
        };
        // The delete callback receives the id, the listener and this object.
        browser.attach(new PasswordDeleteCallback(id, listener, this));
    }

    @Override
    public final void openAddressSaver() {
        openActivity(AutofillAddressSaver.class);
    }

    @Override
    public final void onRequest(com.opera.android.ui.UiDialogFragment request) {
        RequestQueue dialogQueue = uiManagerProvider.get().dialogQueue;

        // The dialog is not shown here; it goes onto the coordinator's dialog queue together with
        // a new ShownSignal.
        final ShownSignal shownReceived = new ShownSignal();
        dialogQueue.enqueue(new QueuedDialogRequest(request, shownReceived));
    }

    @Override
    public final void runAfterAuth() {
        // Code 15 tells DispatchRunnable which action to run on this object.
        Runnable successRunnable = new DispatchRunnable(this, 15);
        // Runs the task directly in state 1, otherwise asks for authentication first.
        PasswordsAuthSettingsController controller = BaseAuthPasswordsFragment.authSettingsController;

        if (controller.state == 1) {
            successRunnable.run();
        } else {
            controller.setState(2);
            BiometricChecker.Listener authenticationListener = controller.authListener;
            controller.showAuth(context, authenticationListener, successRunnable);
        }
    }

    @Override
    public final void openAddCard() {
        openActivity(AddCreditCardFragment.class);
    }

    @Override
    public final void saveCreditCard(CreditCard card, CardCallback callback) {
        AutofillManager autofillManager = autofillManagerProvider.get();
        ProfileProvider addressProvider = this.addressProvider.get();
        BrowserEventSink browserEventSink = this.cardProvider.get();
        AutofillAuthSettingsController settingsController = settingsProvider.get();
        // The caller's callback is bound to this object before the save task receives it.
        CallbackBinder cardSaveCallback = new CallbackBinder(this, callback);
        int defaultId = EditCardSettingsFragment.DEFAULT_VALUE;
        // When the provider returns no controller, one is built on the autofill manager, so the
        // gate below always has one.
        if (settingsController == null) {
            settingsController = new AutofillAuthSettingsController(autofillManager);
        }
        // All collaborators are read before the gate, so the save task keeps the ones current at
        // call time even if authentication finishes later.
        Runnable saveRunnable = new CreditCardSaveTask(browserEventSink, settingsController, autofillManager, addressProvider, card, cardSaveCallback);

        if (settingsController.state == 1) {
            saveRunnable.run();
        } else {
            settingsController.setState(2);
            BiometricChecker.Listener authenticationListener = settingsController.authListener;
            settingsController.showAuth(context, authenticationListener, saveRunnable);
        }
    }

    @Override
    public final void fillForm(FilterItem filterItem, ToggleCallback callback) {
        // The item's name is formatted into the confirmation text.
        String message = context.getString(
                R.string.password_delete_confirm_message_text,
                new Object[]{filterItem.name}
        );
        ConfirmDialog.show(
                context,
                message,
                context.getString(R.string.delete_button),
                new DialogInputBuilder(callback, 8)
        );
    }

    @Override
    public final void runWithAuth(int... task) {
        // Runs the task directly in state 1, otherwise asks for authentication first.
        AutofillAuthSettingsController settingsController = settingsProvider.get();
        // The task values are passed on with code 4, to be run on this object.
        TaskRunnable4 saveRunnable = new TaskRunnable4(this, 4, task);

        if (settingsController.state == 1) {
            saveRunnable.run();
        } else {
            settingsController.setState(2);
            BiometricChecker.Listener authenticationListener = settingsController.authListener;
            settingsController.showAuth(context, authenticationListener, saveRunnable);
        }
    }

    @Override
    public final void openAddresses(int... nameIds) {
        openActivityWithIds(AddressesSettingsFragment.class, nameIds);
    }

    @Override
    public final void openAddressSettings() {
        openActivity(AddressSettingsFragment.class);
    }

    public final void openActivity(Class<? extends androidx.fragment.app.Fragment> contentClass) {
        FragmentRequest.forClass(contentClass).showOn(context);
    }

    public final void openActivityWithIds(Class<? extends androidx.fragment.app.Fragment> contentClass, int[] nameIds) {
        // Highlight arguments are built with mode 3 and the given ids; a null bundle leaves the
        // fragment without arguments.
        Bundle bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, nameIds);
        FragmentRequest.Option[] extras = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget source = new FragmentRequest.FragmentTarget(null, contentClass);
        Bundle arguments = bundle != null ? bundle : null;
        // Opens the fragment with no extra options, using the values 2 and 4099.
        new FragmentRequest(source, arguments, 2, 4099, null, false, Arrays.asList(extras), false).showOn(context);
    }

    @Override
    public final void openNeverSaved() {
        openActivity(NeverSavedPasswordsFragment.class);
    }
}
