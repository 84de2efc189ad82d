/*
 * Settings screen for the signed-in account and sync. It shows the sync switch, per-data-type
 * switches, the flow switch, the account header, and add-email, verify-email and sync-paused
 * panels that are inflated from view stubs on first use. Account, sync-status and device listeners
 * are registered in onViewCreated and removed in onDestroyView, and each of them ends in
 * updateViews, which redraws the whole screen. onDestroyView nulls the view fields, so updateViews
 * and refreshConnectButton return early once the views are gone. Per-type choices are held in
 * PendingSyncChanges and written to settings, together with the sync-enabled flag, only in onStop.
 * onResume starts an account refresh and onPause cancels it.
 */
package unnamed;

import com.opera.android.settings.BaseSettingsNewFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.account.auth.SignOutDialog;
import com.opera.android.custom_views.CollapsingToolbarHeader;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.settings.AutofillActionListener;
import com.opera.android.settings.PasswordsHolderCallback;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.RequestQueue;
import com.opera.android.utilities.BitmapLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SyncSettingsFragment extends TitledSettingsFragment implements View.OnClickListener, MenuItem.OnMenuItemClickListener {
    public static final int DEFAULT_FLAGS = 0;
    public final AccountManager2.AccountObserver authListener;
    public final AvatarLoader avatarImageLoader;
    public final AccountManager2 accountManager;
    /**
     * Handle of the account refresh started in onResume; it is set to null again in onPause.
     */
    public CancellationSignal cancellationSignal;
    public final TaskExecutor taskExecutor;
    public final ProfileSyncController profileController;
    public final DnsProvider dnsProvider;
    public final SyncStateManager syncStateManager;
    public OperaSwitch syncSwitch;
    public OperaSwitch myFlowSwitch;
    public ViewGroup syncTypesContainer;
    public TextView headerText;
    public View rootView;
    public View verifyEmailView;
    public View addEmailView;
    public View pausedView;
    public View encryptionView;
    public ViewStub addEmailStub;
    public ViewStub verifyEmailStub;
    public ViewStub pausedStub;

    // Device connect
    public SyncManager touchController;
    /**
     * Gates the verify-email panel. While this is false, a pending account is drawn as if it were
     * not pending. It becomes true when a login starts or when updateViews sees an account that is
     * not pending.
     */
    public boolean reminderShown;
    public final TouchDevices.StateListener touchStateListener;
    public SettingsManager settingsManager;
    public UpgradePromotion upgradePromotion;
    /**
     * Copy of the stored sync flag taken in onViewCreated; onStop writes it back to "enable_sync"
     * only when it differs from the stored value.
     */
    public boolean syncEnabled;
    /**
     * Per-type choices not yet written; onStop persists them and onAccountCleared discards them.
     */
    public final PendingSyncChanges pendingChanges;
    public final SyncStateListener syncChangeListener;
    public final SyncTypesModel syncStateProvider;

    public CollapsingToolbarTint appBarHelper;

    public boolean visible = true;
    /** Where the sync types hint is shown; none set, so no hint shows. */
    public HintHost hintHost;

    public SyncSettingsFragment(TaskExecutor taskExecutor,
                                ProfileSyncController profileController,
                                BitmapLoader imageSource,
                                DnsProvider dnsProvider,
                                SyncTypesModel syncStateProvider) {
        super(R.layout.sync_settings_fragment, R.string.sync_and_backup_title, R.menu.settings_profile_menu);
        this.syncChangeListener = new SyncStateListener();
        // A device state change and a device list change both refresh the connect button and the
        // whole screen; an added task is ignored.
        this.touchStateListener = new TouchDevices.StateListener() {

            @Override
            public final void onStateChanged(int state) {
                refreshConnectButton();
                updateViews();
            }

            @Override
            public final void onDevicesChanged() {
                refreshConnectButton();
                updateViews();
            }

            @Override
            public void onTaskAdded() {
            }
        };
        this.taskExecutor = taskExecutor;
        this.profileController = profileController;
        this.dnsProvider = dnsProvider;
        // Account and sync services are fetched once at construction, so they are available before
        // any view exists.
        syncStateManager = AppServices.getSync();
        accountManager = AppServices.getHelper();
        pendingChanges = new PendingSyncChanges(syncStateManager);
        avatarImageLoader = new AvatarLoader(imageSource);
        this.syncStateProvider = syncStateProvider;
        this.authListener = new AccountManager2.AccountObserver() {
            @Override
            public final void onAccountReady() {
                updateViews();
            }

            @Override
            public final void onRefreshed() {
                updateViews();
            }

            // Removes "enable_sync" and the stored key of every type found in either pending set,
            // then clears the pending state. After that dirty is false, so onStop writes nothing
            // back for the old account.
            @Override
            public final void onAccountCleared() {
                var manager = settingsManager;
                var changes = pendingChanges;
                var enabledTypes = changes.enabledTypes;
                // Capacity is the sum of both set sizes. A type can only be in one set, so the
                // union never grows past it.
                var allTypes = new HashSet<SyncDataType>(enabledTypes.size() + changes.disabledTypes.size());
                allTypes.addAll(enabledTypes);
                allTypes.addAll(changes.disabledTypes);
                var preferences = manager.preferences;
                preferences.remove("enable_sync");
                var iterator = allTypes.iterator();
                {
                    while (iterator.hasNext()) {
                        var type = iterator.next();
                        preferences.remove(SettingsManager.getSyncDataTypeKey(type));
                    }
                }
                changes.clear();
                updateViews();
            }

            @Override
            public final void onLoginStarted() {
                 // Lets a pending account show the verify-email panel from now on.
                 reminderShown = true;
                 updateViews();
            }
        };
    }

    /**
     * No-op while insetsHelper from the superclass is null.
     */
    public void showSnackbar(int message, int lengthMillis) {
        if (insetsHelper == null) {
            return;
        }
        insetsHelper.onSnackbar(new ToastRequest(message, lengthMillis));
    }

    /**
     * Needs both rootView and headerText, which are only set between onViewCreated and
     * onDestroyView.
     */
    public void refreshConnectButton() {
        if (rootView == null || headerText == null) {
            return;
        }

        StatusButton connectButton = rootView.findViewById(R.id.connect_device_button);
        connectButton.setOnClickListener(this);

        updateMenuItems();
    }

    public void updateMenuItems() {
        AccountManager2 accountManager = this.accountManager;
        boolean logged = accountManager.isLoggedIn();
        boolean punAccount = accountManager.hasPunAccount();
        SyncManager widget = this.touchController;
        // No touch controller, or no paired devices, counts as having no devices.
        boolean hasDevices = widget != null && widget.getDevices().size() > 0;
        boolean syncBlocked = ObjectUtils.isSyncPaused(accountManager, syncStateManager);

        // Sign out stays available while signed in, while devices are paired, or while sync is
        // paused, so there is always a way out of a paused state.
        boolean hasAccountActions = (logged || hasDevices || syncBlocked);

        findMenuItem(R.id.sync_sign_out).setVisible(hasAccountActions);
        findMenuItem(R.id.sync_delete_account).setVisible(logged);
        findMenuItem(R.id.sync_add_email).setVisible(logged && punAccount);
        // 0 is MenuItem.SHOW_AS_ACTION_NEVER, which keeps sign out in the overflow menu.
        findMenuItem(R.id.sync_sign_out).setShowAsAction(0);
    }

    @Override
    public void onClick(View view) {
        var accountManager = this.accountManager;
        if (view.getId() == R.id.encryption) {

            // Passphrase setup opens only when sync is not disabled and the account type is not
            // TYPE_TWO; in every other case a status sheet is shown, told whether sync is
            // disabled.
            if (!syncStateManager.isSyncDisabled() && accountManager.getAccountType() != StepType.TYPE_TWO) {
                FragmentRequest req = FragmentRequest
                        .forFragmentWithId(new CreateSyncPassphraseFragment(), 4099);
                req.showOn(requireContext());
            } else {
                RequestQueue queue = DialogQueues.forActivity(requireActivity());
                boolean syncDisabled = syncStateManager.isSyncDisabled();
                queue.enqueue(new EncryptionStatusSheet.Request(view, syncDisabled));
            }
        } else if (view.getId() == R.id.connect_device_button) {
            FlowNavigation.open(requireContext());
        } else if (view.getId() == R.id.add_email_not_now_button) {
            // Skip add email flow and prevent showing it again.
            upgradePromotion.addEmailDismissed = true;
            updateViews();
        } else if (view.getId() == R.id.add_email_next_button) {
            OnboardingNavigator.launchAddEmail(getParentFragmentManager(), accountManager, null, true);
        } else if (view.getId() == R.id.verify_email_change_email_button) {
            OnboardingNavigator.launchAddEmail(getParentFragmentManager(), accountManager, null, true);
        } else if (view.getId() == R.id.verify_email_resend_email_button) {
            AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
            // The confirmation text is built with the account's id inserted into the string
            // resource.
            builder.message = getString(R.string.sync_verify_resend_link_message, accountManager.getPunId());
            builder.messageRes = 0;
            builder.setPositiveButton(R.string.sync_verify_resend_link_confirmation_button,
                    new DispatchAdapter(this, 27));
            builder.setNegativeButton(R.string.cancel_button, null);
            CommonUtils.getRequestQueue(requireContext())
                    .enqueue(new AlertDialogRequest(builder));
        } else if (view.getId() == R.id.sync_is_paused_sign_in_button) {
            // SignInCallback2 receives the result of the sign-in that the paused panel starts.
            OnboardingNavigator.launchSignIn(
                    requireActivity(),
                    syncStateManager,
                    new SignInCallback2(this, 1)
            );

        } else if (view.getId() == R.id.avatar) {

            // The avatar opens profile navigation with the account manager, the profile controller
            // and the host activity.
            var host = requireActivity();
            var profileController = this.profileController;
            var accounts = this.accountManager;
            NavigationHelper.bindNavigation(accounts, profileController, host);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Search is checked before the account items; each handled item returns true, and any
        // other item returns false so it is passed on.
        if (menuItem.getItemId() == R.id.search) {
            dnsProvider.openSearch();
            return true;
        }
        var id = menuItem.getItemId();
        if (id == R.id.sync_sign_out) {
            var signOutListener = new SignOutDialog.SignOutListener() {
                @Override
                public void onMessage(FragmentRequest request) {
                    request.showOn(requireContext());
                }
            };

            RequestQueue queue = CommonUtils.getRequestQueue(requireContext());
            // The confirm dialog gets the touch controller along with the account manager, and
            // shows any follow-up fragment through signOutListener.
            SignOutDialog.SignOutConfirmDialog dialog = new SignOutDialog.SignOutConfirmDialog(accountManager, touchController, signOutListener);
            queue.enqueue(dialog);
            return true;
        } else if (menuItem.getItemId() == R.id.sync_delete_account) {
            // An account with a pun account gets a confirm dialog; any other account gets a
            // view-less auth fragment, added under the tag "sync-auth-del" with container id 0.
            if (accountManager.hasPunAccount()) {
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                builder.titleRes = R.string.sync_confirm_delete_account_title;
                builder.messageRes = R.string.sync_confirm_delete_account_message;
                builder.setPositiveButton(R.string.delete_button, new CallbackAdapter5(this, 14));
                builder.setNegativeButton(R.string.cancel_button, null);
                CommonUtils.getRequestQueue(requireContext())
                        .enqueue(new AlertDialogRequest(builder));
            } else {
                FragmentManager manager = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(0, new DeleteProfileAuthRequest(), "sync-auth-del");
                transaction.commit();
            }
            return true;
        } else if (menuItem.getItemId() == R.id.sync_add_email) {
            OnboardingNavigator.launchAddEmail(getParentFragmentManager(), accountManager, null, true);
            return true;
        }

        return false;
    }

    @Override
    public void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        // Menu items can only be found once the toolbar menu exists, so visibility is refreshed
        // again at this point.
        updateMenuItems();
    }

    public String getAnalyticsName() {
        return "SyncSettingsFragment";
    }

    @Override
    public boolean hasBackStack() {
        return true;
    }

    @Override
    public void attachToFragmentManager(FragmentManager fragmentManager) {
        // Stops here when popFlow reports true; otherwise this screen's back stack entry is popped
        // at once.
        if (FlowOnboardingFragment.popFlow(fragmentManager)) {
            return;
        }

        fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var args = getArguments();
        // The flag is removed after use, so recreating the view with the same arguments does not
        // show the snackbar a second time.
        if (args != null && args.getBoolean("show-snackbar")) {
            args.remove("show-snackbar");
            insetsHelper.onSnackbar(new ToastRequest(R.string.social_signed_in_title, 5000));
        }

        // rootView and headerText are set first, because refreshConnectButton and updateViews do
        // nothing while either is null.
        this.rootView = view;
        var headerView = view.findViewById(R.id.header);
        this.headerText = (TextView) headerView;
        this.syncTypesContainer = view.findViewById(R.id.sync_types_container);
        var syncSwitchView = (OperaSwitch) view.findViewById(R.id.sync_switch);
        this.syncSwitch = syncSwitchView;
        var application = OperaApplication.fromActivity(requireActivity());
        this.settingsManager = application.getSettingsManager();
        var promotionApplication = OperaApplication.fromActivity(requireActivity());
        this.upgradePromotion = promotionApplication.getUpgradePromotion();
        // Snapshot of the stored flag; the screen reads and changes this copy until onStop.
        this.syncEnabled = this.settingsManager.isSyncEnabled();

        var header = (CollapsingToolbarHeader) view.findViewById(R.id.app_bar);
        BaseBrowserFragment.setupAppBarBehavior(header);
        var toolbarView = toolbar;
        var toolbarShadow = view.findViewById(R.id.toolbar_shadow);

        appBarHelper = new CollapsingToolbarTint(header, toolbarView, toolbarShadow,
                new AutofillActionListener(this));

        var contentContainer = (SideMarginContainer) view.findViewById(R.id.settings_content);
        var tint = this.appBarHelper;
        contentContainer.listener = new CallbackAdapter5(tint, 13);

        var encryption = view.findViewById(R.id.encryption);
        this.encryptionView = encryption;
        this.encryptionView.setOnClickListener(this);
        var state = this.syncStateProvider.getState();
        var accountState = getViewLifecycleOwner();

        SyncTypesPresenter presenter = new SyncTypesPresenter(this);
        // The presenter receives this fragment, and the view lifecycle owner ties the binding to
        // the lifetime of this view.
        DrawableUtils2.bindSyncTypes(state, accountState, (ViewGroup) view, presenter);

        // Each stub gets an inflate listener up front, so its panel is wired the first time
        // updateViews inflates it.
        var addEmailStubView = (ViewStub) ViewLookup.require(rootView, R.id.add_email_container_stub);
        this.addEmailStub = addEmailStubView;
        addEmailStubView.setOnInflateListener(new EmailSetupInflateListener(this));
        var verifyEmailStubView = (ViewStub) ViewLookup.require(rootView, R.id.verify_email_container_stub);
        this.verifyEmailStub = verifyEmailStubView;
        verifyEmailStubView.setOnInflateListener(new VerifyEmailInflateListener(this));
        var pausedStubView = (ViewStub) ViewLookup.require(rootView, R.id.sync_is_paused_container_stub);
        this.pausedStub = pausedStubView;
        pausedStubView.setOnInflateListener(new PausedInflateListener(this));
        var flowSwitchView = ViewLookup.require(view, R.id.my_flow_switch);
        this.myFlowSwitch = (OperaSwitch) flowSwitchView;
        var contextApplication = OperaApplication.fromContext(requireContext());
        // Assigned before the first updateViews, which reads the pairing state from it.
        this.touchController = contextApplication.getTouchDispatcher();
        this.touchController.addListener(touchStateListener);

        refreshConnectButton();
        updateViews();
        // Switch listeners are set only after the first updateViews, so its initial setChecked
        // calls run while no listener is attached.
        var syncSwitchListener = new SwitchCheckedListener(this, 2);
        this.syncSwitch.listener = syncSwitchListener;
        var flowSwitchListener = new SwitchChangeListener(this, 0);
        this.myFlowSwitch.listener = flowSwitchListener;
        var observer = this.authListener;
        // Both observers are removed again in onDestroyView.
        accountManager.addObserver(observer);
        var syncListener = this.syncChangeListener;
        syncStateManager.addListener(syncListener);
        var avatarView = ViewLookup.require(rootView, R.id.avatar);
        avatarView.setOnClickListener(this);
        var ns = (NestedScrollView) view.findViewById(R.id.container);
        scrollHelper = new ScrollHighlighter(ns, header);
    }

    public final void updateViews() {
        View view = this.rootView;
        if (view == null || headerText == null) {
            return;
        }

        var accountManager = this.accountManager;
        var logged = accountManager.isLoggedIn();
        var punAccount = accountManager.hasPunAccount();
        boolean syncBlocked = ObjectUtils.isSyncPaused(accountManager, syncStateManager);
        var pending = accountManager.isPending();

        // Example: pending with reminderShown false is treated as not pending and no verify panel
        // appears; once the account is seen as not pending, or a login starts, a later pending
        // state shows the panel.
        if (pending) {
            if (!this.reminderShown) {
                pending = false;
            }
        } else {
            this.reminderShown = true;
        }

        var avatarImage = (ImageView) rootView.findViewById(R.id.avatar_image);
        var context = avatarImage.getContext();
        // The avatar listener is added to the profile controller's current state value on every
        // redraw; AvatarLoader then hands the image to the avatar view.
        StateHolder.Value task = profileController.stateListeners.current();
        ViewCallback onAvatarLoaded = new ViewCallback(avatarImage, 13);
        AvatarLoader avatarLoader = this.avatarImageLoader;
        task.addListener(new AvatarLoadListener(avatarLoader, context, onAvatarLoaded));

        // True only when signed in, the sync copy is on and sync is not paused; it drives both the
        // status text and the checked state.
        var anyDisabled = logged && syncEnabled && !syncBlocked;
        syncSwitch.setStatusText(anyDisabled ? getString(R.string.sync_settings_sync_enabled) : getString(R.string.sync_settings_sync_disabled));
        syncSwitch.setChecked(anyDisabled);
        syncSwitch.setEnabled(true);

        // At pairing state 2 or higher the flow switch mirrors the stored visibility and depends
        // only on sync not being paused; below that it is unchecked and also needs a signed-in
        // account.
        if (touchController.getPairingState() >= 2) {
            this.myFlowSwitch.setChecked(settingsManager.isMyFlowVisible());
            this.myFlowSwitch.setEnabled(!syncBlocked);
        } else {
            this.myFlowSwitch.setChecked(false);
            this.myFlowSwitch.setEnabled(logged && !syncBlocked);
        }

        // The per-type switches are the children from two past the top separator up to, but not
        // including, the bottom separator. For example, with the top separator at 3 and the bottom
        // one at 8, children 5 to 7 follow the sync switch.
        int index = this.syncTypesContainer.indexOfChild(this.syncTypesContainer.findViewById(R.id.sync_types_top_separator)) + 2;
        int end = this.syncTypesContainer.indexOfChild(this.syncTypesContainer.findViewById(R.id.sync_types_bottom_separator));
        while (index < end) {
            OperaSwitch switchView = (OperaSwitch) this.syncTypesContainer.getChildAt(index);
            switchView.setEnabled(this.syncSwitch.isChecked());
            index++;
        }
        this.headerText.setVisibility(logged ? View.VISIBLE : View.GONE);
        this.headerText.setText(accountManager.getPunId());
        this.encryptionView.setEnabled(logged && !syncBlocked);
        var rootView = this.rootView;
        View avatar = ViewLookup.require(rootView, R.id.account_avatar_container);
        // The plain signed-in case, with no pun account, not pending and not paused, shows the
        // avatar, hides every panel and returns early.
        if (!syncBlocked && logged && !punAccount && !pending) {
            avatar.setVisibility(View.VISIBLE);
            var view2 = this.addEmailView;
            if (view2 != null) view2.setVisibility(View.GONE);

            View verifyView = this.verifyEmailView;
            if (verifyView != null) verifyView.setVisibility(View.GONE);

            View pausedView = this.pausedView;
            if (pausedView != null) pausedView.setVisibility(View.GONE);

            updateMenuItems();
            return;
        }

        avatar.setVisibility(View.GONE);
        // Each panel is inflated from its stub the first time it is needed, and after that the
        // same view is only shown or hidden.
        if (!syncBlocked && this.upgradePromotion.shouldPromote(0)) {
            View addEmail = this.addEmailView;
            if (addEmail == null) {
                addEmail = this.addEmailStub.inflate();
                this.addEmailView = addEmail;
            }
            addEmail.setVisibility(View.VISIBLE);
        } else if (this.addEmailView != null) {
            this.addEmailView.setVisibility(View.GONE);
        }

        // Same account conditions as the early return, except that the account is pending; the
        // reminder text includes the account id.
        if (!syncBlocked && logged && !punAccount && pending) {
            View verifyEmail = this.verifyEmailView;
            if (verifyEmail == null) {
                verifyEmail = this.verifyEmailStub.inflate();
                this.verifyEmailView = verifyEmail;
            }
            View view3 = ViewLookup.require(this.verifyEmailView, R.id.verify_email_reminder);
            var punId = accountManager.getPunId();
            String verifyText = getString(R.string.sync_verify_account_reminder, punId);
            TextView verifyTextView = (TextView) view3;
            verifyTextView.setText(verifyText);

            this.verifyEmailView.setVisibility(View.VISIBLE);
        } else if (this.verifyEmailView != null) {
            this.verifyEmailView.setVisibility(View.GONE);
        }
        if (syncBlocked) {
            View pausedView = this.pausedView;
            if (pausedView == null) {
                pausedView = this.pausedStub.inflate();
                this.pausedView = pausedView;
            }
            pausedView.setVisibility(View.VISIBLE);
        } else {
            if (this.pausedView != null) {
                this.pausedView.setVisibility(View.GONE);
            }
        }

        updateMenuItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        var accounts = accountManager;
        boolean login = accounts.isLoggedIn();
        // Starts a refresh only when signed in and no live request exists, so returning to the
        // screen does not stack requests.
        if (login && ((cancellationSignal == null) || cancellationSignal.isCanceled())) {

            cancellationSignal = accounts.refreshAccount(
                    true,
                    new RunnableTask(this, 25),
                    new PasswordsHolderCallback(this, 1)
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        var signal = cancellationSignal;
        if (signal != null) {
            // Cancels and drops the handle, so the next onResume starts a new refresh.
            signal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listener removal matches the registrations made in onViewCreated.
        touchController.removeListener(touchStateListener);

        var l = syncChangeListener;
        var syncManager = syncStateManager;
        syncManager.removeListener(l);
        var a = authListener;
        var am = accountManager;
        am.removeObserver(a);
        // With these nulled, later callbacks find no views and updateViews returns early; inflated
        // panels are dropped with the old hierarchy.
        this.rootView = null;
        this.headerText = null;
        this.addEmailStub = null;
        this.addEmailView = null;
        this.verifyEmailStub = null;
        this.verifyEmailView = null;
        this.pausedStub = null;
        this.pausedView = null;
    }

    @Override
    public void onStop() {
        boolean hasChanges;

        super.onStop();

        // Nothing is written while signed out.
        if (!accountManager.isLoggedIn()) return;

        var enabled = syncEnabled;
        var pending = pendingChanges;

        PendingSyncChanges changes = pending;
        // The service gets the enabled types only when the sync copy is on; otherwise it gets an
        // empty set. dirty is reset, but the sets keep their contents.
        if (changes.dirty) {
            changes.dirty = false;
            if (enabled) {
                changes.syncService.notifyDeviceIds(changes.enabledTypes);
            } else {
                Set<SyncDataType> emptySet = Collections.emptySet();
                changes.syncService.notifyDeviceIds(emptySet);
            }
            hasChanges = true;
        } else {
            hasChanges = false;
        }


        if (hasChanges) {
            var setting = pending.enabledTypes;

            Iterator<SyncDataType> iter = setting.iterator();
            while (iter.hasNext()) {
                SyncDataType dataType = iter.next();
                SettingsManager mgr = settingsManager;
                String key = SettingsManager.getSyncDataTypeKey(dataType);
                mgr.setIntSetting(1, key);
            }

            var disabledSetting = pending.disabledTypes;
            Iterator<SyncDataType> iter2 = disabledSetting.iterator();

            while (iter2.hasNext()) {
                SyncDataType dataType2 = iter2.next();
                SettingsManager newmgr = settingsManager;
                String key2 = SettingsManager.getSyncDataTypeKey(dataType2);
                newmgr.setIntSetting(0, key2);
            }
        }

        if (settingsManager != null) {
            var prefEnabled = this.settingsManager.isSyncEnabled();
            boolean changed = this.syncEnabled != prefEnabled;
            if (changed) {
                // "enable_sync" is written only when the copy differs from the stored value and
                // sync is not blocked.
                if (!syncStateManager.isSyncBlocked()) {
                    settingsManager.setIntSetting(this.syncEnabled ? 1 : 0, "enable_sync");
                }
            }
        }
    }

    /**
     * A type is in at most one of the two sets; the last choice for a type wins.
     */
    public static final class PendingSyncChanges {
        public final HashSet<SyncDataType> enabledTypes;
        public final HashSet<SyncDataType> disabledTypes;
        public final SyncStateManager syncService;
        public boolean dirty;

        public PendingSyncChanges(SyncStateManager syncStateManager) {
            this.enabledTypes = new HashSet<>();
            this.disabledTypes = new HashSet<>();
            this.syncService = syncStateManager;
        }

        /**
         * Every call marks the changes dirty, even when it repeats a choice already held.
         */
        public final void setTypeSelected(SyncDataType type, boolean selected) {
            this.dirty = true;
            HashSet<SyncDataType> enableTypes = this.enabledTypes;
            HashSet<SyncDataType> disableTypes = this.disabledTypes;
            if (selected) {
                enableTypes.add(type);
                disableTypes.remove(type);
            } else {
                enableTypes.remove(type);
                disableTypes.add(type);
            }
        }

        /** Drops the choices not yet written (the account they were for is gone). */
        public final void clear() {
            this.enabledTypes.clear();
            this.disabledTypes.clear();
            this.dirty = false;
        }
    }

    public final class SyncStateListener implements SyncStateManager.SyncListener {
        @Override
        public final void onSyncStatusChanged(int status) {
            // Every sync status change redraws the whole screen.
            updateViews();
        }
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The toolbar's search action opens the settings search, as on the other settings pages.
        return () -> FragmentRequest.forClass(SettingsSearchFragment.class).showOn(requireContext());
    }
}
