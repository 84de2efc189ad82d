/*
 * Feed adapter that places at most one sync hint card in the feed. createCard chooses a passphrase
 * card when sync is blocked and the hint has not been dismissed twice or within the last 72 hours.
 * Otherwise it offers a password card when promotion is flagged, the card was first shown less
 * than a day ago, sync is running and a data type with id 3 is available. onItemsChanged inserts
 * the current card where the order policy allows. Sync status 5 adds the card and any other status
 * removes it. The card's buttons enable password sync, open a passphrase prompt or dismiss the
 * card, and that state is recorded in the "startpage.sync" preferences.
 */
package com.opera.android.feed;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.ui.DialogQueue;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AccountManager2;
import unnamed.AccountState;
import unnamed.AppServices;
import unnamed.CallbackDispatcher5;
import unnamed.CardBinding;
import unnamed.ConfirmDialogRequest;
import unnamed.ConstantNames;
import unnamed.DialogQueues;
import unnamed.DispatchCallback8;
import unnamed.CallbackDispatcher2;
import unnamed.FeatureFlags;
import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FeedItemCallback;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.ListenerRunnable;
import unnamed.TaskRunnable;
import unnamed.PassphraseDialogFragment;
import unnamed.PassphrasePrompt;
import unnamed.PrefsHook;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.SyncConfirmDialog;
import unnamed.SyncHintCardModel;
import unnamed.SyncHookImpl;
import unnamed.DeviceIdSets;
import unnamed.SyncDataType;
import unnamed.SyncLoginFragment;
import unnamed.TaskRunner4;

public final class SyncHintCard extends CompositeAdapter.FeedAdapter {
    public static final int DEFAULT_POSITION = 0;
    /**
     * One day, 86,400,000 ms: how long after its first showing the password card may appear.
     */
    public static final long PASSWORD_PROMOTE_PERIOD_MS = TimeUnit.DAYS.toMillis(1);
    /**
     * 72 hours, 259,200,000 ms: how long the passphrase card stays hidden after a dismissal.
     */
    public static final long PASSPHRASE_DISMISS_PERIOD_MS = TimeUnit.HOURS.toMillis(72);
    public final Context context;
    public final FeedItemCallback itemPlacer;
    public final FeedRecyclerView host;
    public final SyncStateManager syncManager;
    public final AccountManager2 accountManager;
    public final SyncStateListener syncListener;
    public final SettingsManager settingsManager;
    public final SharedPreferencesSupplier prefsSupplier;
    public SyncHintAction currentAction;
    public boolean attached;


    public SyncHintCard(Context context, FeedOrderPolicy session, FeedRecyclerView host) {
        super(SyncHintCard.SyncHintAction.class);
        this.syncListener = new SyncStateListener();
        this.context = context;
        this.itemPlacer = session;
        this.host = host;
        this.syncManager = AppServices.getSync();
        this.accountManager = AppServices.getHelper();
        int flags = OperaApplication.FLAGS_NONE;
        this.settingsManager = ((OperaApplication) context.getApplicationContext()).getSettingsManager();
        DispatchCallback8 callback = new DispatchCallback8(this, 6);
        // The "startpage.sync" preferences hold the password promotion flag and first-show time,
        // and the passphrase dismiss count and time.
        this.prefsSupplier = PrefsUtil.createPrefs(context, MainThread.executor, "startpage.sync",
                new PrefsHook[] {new SyncHookImpl(callback)});
        // Removed again in onDestroy.
        this.syncManager.addListener(this.syncListener);
    }

    /**
     * Does nothing for false. For true, it adds the first available type with id 3 to the enabled
     * set, passes that set to the sync manager and stores 1 under the type's setting key.
     * Promotion is then switched off and the card removed even if no such type was found.
     */
    public static void enableSyncWithPassword(SyncHintCard card, Boolean password) {
        if (!password) {
            return;
        }
        SyncStateManager sync = card.syncManager;
        SettingsManager settings = card.settingsManager;
        DeviceIdSets syncData = SyncStateManager.getSyncData();
        for (Object available : syncData.availableTypes) {
            SyncDataType element = (SyncDataType) available;
            if (element.id != 3) {
                continue;
            }
            Set<SyncDataType> set2 = syncData.enabledTypes;
            // The enabled set is changed in place and then passed on.
            set2.add(element);
            sync.notifyDeviceIds(set2);
            settings.setIntSetting(1, SettingsManager.getSyncDataTypeKey(element));
            break;
        }
        card.prefsSupplier.get().edit().putBoolean("password.promote", false).apply();
        card.removeCard();
    }

    @Override
    public final void onItemsChanged(int type, ArrayList itemList) {
        int pos;
        // Until this first runs, createCard returns null, so a status change cannot add a card
        // before the adapter has seen the feed items.
        this.attached = true;
        pos = this.itemPlacer.findInsertPosition(SyncHintCard.SyncHintAction.class, itemList, type);
        // A negative position means the policy has no slot for the card, and no card is created.
        if (pos < 0) {
            return;
        }
        // The same action object is reused each time the item list is rebuilt.
        if (this.currentAction == null) {
            this.currentAction = createCard();
            if (this.currentAction == null) {
                return;
            }
        }
        itemList.add(pos, this.currentAction);
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        // Only the sync hint layout is handled; any other view type yields null.
        if (viewType == R.layout.feed_sync_hint_card) {
            return new SyncHintCard.SyncHintViewHolder(
                    CardBinding.bind(FeedRecyclerView.inflateView(parent, viewType, 0)));
        }
        return null;
    }

    @Override
    public final int getViewType(FeedItem item, int index, CompositeAdapter.ItemState params) {
        return R.layout.feed_sync_hint_card;
    }

    @Override
    public final void onDestroy() {
        this.syncManager.removeListener(this.syncListener);
    }

    public final SyncHintAction createCard() {
        if (!this.attached) {
            return null;
        }
        SyncStateManager syncStateManager = this.syncManager;
        boolean isActivationRequired = SyncStateManager.isSyncBlocked();
        boolean show = false;
        // Example: blocked, count 1, last dismissal 80 hours ago gives the passphrase card. A
        // dismissal 24 hours ago, or a count of 2, gives no passphrase card. A missing time (0)
        // counts as long ago.
        boolean showPassphrase = isActivationRequired
                && this.prefsSupplier.get().getInt("passphrase.dismiss.count", 0) < 2
                && System.currentTimeMillis() - this.prefsSupplier.get().getLong("passphrase.dismiss.time", 0) >= PASSPHRASE_DISMISS_PERIOD_MS;
        if (showPassphrase) {
            return new PassphraseAction();
        }
        SharedPreferences prefs = this.prefsSupplier.get();
        // The first-show time defaults to 0, so without a stored time the one-day window has
        // always passed and no password card is offered.
        if (prefs.getBoolean("password.promote", false) && System.currentTimeMillis() - prefs.getLong("password.first.show", 0) < PASSWORD_PROMOTE_PERIOD_MS && !SyncStateManager.isSyncBlocked() && syncStateManager.isSyncing()) {
            for (Object available : SyncStateManager.getSyncData().availableTypes) {
                SyncDataType item = (SyncDataType) available;
                if (item.id != 3) {
                    continue;
                }
                show = true;
                break;
            }
        }
        if (show) {
            return new PasswordAction();
        }
        return null;
    }

    public final void removeCard() {
        SyncHintAction feedItem = this.currentAction;
        if (feedItem == null) {
            return;
        }
        // Cleared before removal so that createCard can make a new card later.
        this.currentAction = null;
        this.host.removeItem(feedItem);
    }

    public static final class SyncHintViewHolder extends ItemViewHolder2 implements ItemViewHolder2.SpacingListener {
        public final CardBinding binding;

        public SyncHintViewHolder(CardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @Override
        public final void bind(FeedItem item, boolean force) {
            // When the second argument is true, the holder keeps its current binding.
            if (force) {
                return;
            }
            SyncHintCard.SyncHintAction action = (SyncHintCard.SyncHintAction) requireItem();
            action.cardModel.bind(this.binding);
        }

        @Override
        public final void onSpacingChanged(ItemViewHolder2.Spacing spacing) {
            // The card opts out of the feed's item spacing.
            spacing.enabled = false;
        }
    }

    public final class SyncStateListener implements SyncStateManager.SyncListener {
        @Override
        public final void onSyncStatusChanged(int status) {
            SyncHintCard syncHintCard = SyncHintCard.this;
            // Status 5 only adds a card when none exists, and never removes one.
            if (status == 5) {
                if (syncHintCard.currentAction == null) {
                    syncHintCard.currentAction = syncHintCard.createCard();
                    if (syncHintCard.currentAction != null) {
                        FeedRecyclerView itemAdapter = syncHintCard.host;
                        // A fixed copy of the host's items is given to the order policy, which
                        // uses type 0.
                        com.google.common.collect.ImmutableList items = com.google.common.collect.ImmutableList.copyOf(itemAdapter.items);
                        int pos = syncHintCard.itemPlacer.findInsertPosition(SyncHintAction.class, items, 0);
                        if (pos >= 0) {
                            itemAdapter.insertItem(pos, syncHintCard.currentAction);
                        }
                    }
                }
                return;
            }
            // Every other status removes the card; status 1 also clears the passphrase dismiss
            // count and time, so the passphrase card can appear again, but only once the
            // preferences are available.
            syncHintCard.removeCard();
            if (status == 1 && syncHintCard.prefsSupplier.isAvailable()) {
                syncHintCard.prefsSupplier.get().edit().remove("passphrase.dismiss.time").remove("passphrase.dismiss.count").apply();
            }
        }
    }

    public abstract static class SyncHintAction extends FeedItem.Action {
        public final SyncHintCardModel cardModel;

        public SyncHintAction(int title, int message, int buttonText) {
            // The card model shows the sync-problem icon with the given title, message and button
            // text, and its primary button calls onPrimaryClick.
            cardModel = new SyncHintCardModel(R.drawable.ic_material_sync_problem, title, message, buttonText, v -> onPrimaryClick(), new CallbackDispatcher5(this, 4));
        }

        public abstract void onPrimaryClick();

        public abstract void onSecondaryClick();


    }

    public final class PasswordAction extends SyncHintAction {
        public final SyncHintCard outer = SyncHintCard.this;

        public PasswordAction() {
            super(R.string.password_sync_hint_title, R.string.password_sync_hint_message, R.string.password_sync_enable_button);
        }
        @Override
        public final void onPrimaryClick() {
            SyncHintCard parentCard = SyncHintCard.this;
            // With feature flag 1 off, the value compared is 0, so the password type is enabled
            // directly.
            if ((!FeatureFlags.isEnabled(1) ? 0 : N.MhJnoDjg()) != 5) {
                enableSyncWithPassword(parentCard, Boolean.TRUE);
                return;
            }
            // A stopped sync first goes through the passphrase dialog, with a runner for when it
            // succeeds.
            if (parentCard.syncManager.isSyncStopped()) {
                DialogQueue dialogQueue = DialogQueues.get(parentCard.context);
                TaskRunner4 onSuccess = new TaskRunner4(this, 25);
                PassphraseDialogFragment dialog = new PassphraseDialogFragment();
                
                dialogQueue.show(new ListenerRunnable(dialog, onSuccess));
                return;
            }
            // A logged-in account or active sync gets a confirmation dialog whose callback targets
            // this card.
            if (parentCard.accountManager.isLoggedIn() || SyncStateManager.isSyncActive()) {
                DialogQueue dialogQueue2 = DialogQueues.get(parentCard.context);
                CallbackDispatcher2 onSuccess2 = new CallbackDispatcher2(parentCard, 5);
                SyncConfirmDialog dialog2 = new SyncConfirmDialog();
                dialogQueue2.show(new ConfirmDialogRequest(dialog2, onSuccess2, dialog2));
                return;
            }
            // Otherwise the login screen is opened, with a result callback for when it returns.
            SyncLoginFragment login = new SyncLoginFragment();
            login.resultCallback = new TaskRunnable(this, 14);
            FragmentRequest.forFragmentWithId(login, 4099).show(parentCard.context);
        }

        @Override
        public final void onSecondaryClick() {
            SyncHintCard parentCard = SyncHintCard.this;
            // Switching promotion off stops createCard from offering the password card again.
            parentCard.prefsSupplier.get().edit().putBoolean("password.promote", false).apply();
            parentCard.removeCard();
        }
    }

    public final class PassphraseAction extends SyncHintAction {

        public PassphraseAction() {
            super(R.string.sync_settings_sync_need_passphrase, R.string.passphrase_needed_info, R.string.enter_passphrase_dialog_title);
        }

        @Override
        public final void onPrimaryClick() {
            SyncHintCard parentCard = SyncHintCard.this;
            // The card stays in place; it is removed only by a sync status change or a dismissal.
            PassphrasePrompt.showPassphraseDialog(parentCard.context, parentCard.syncManager, null);
        }

        @Override
        public final void onSecondaryClick() {
            SyncHintCard parentCard = SyncHintCard.this;
            parentCard.removeCard();
            SharedPreferencesSupplier prefs = parentCard.prefsSupplier;
            // The count goes up by one, for example from 1 to 2, which stops createCard from
            // offering the passphrase card again. The edit is then passed to putCurrentTime with
            // the "passphrase.dismiss.time" key.
            int oldCount = prefs.get().getInt("passphrase.dismiss.count", 0);
            ConstantNames.putCurrentTime(prefs.get().edit().putInt("passphrase.dismiss.count", oldCount + 1), "passphrase.dismiss.time");
        }

    }
}
