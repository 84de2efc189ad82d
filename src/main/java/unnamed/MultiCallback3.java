/*
 * Keeps a target, an argument and a mode integer, all fixed at construction, and implements each
 * listener interface by casting those two fields and forwarding the call. The actions are toolbar
 * offset updates, football-mode switching with push-settings sync, suggested-site count storage,
 * click binding, upgrade prompts, feed state changes, callback cancellation, dialog results, store
 * refresh, task-queue completion and list submission. Because the fields are final, an instance
 * built with a given mode always performs the same branch. A caller must pair the target and
 * argument types with the interface method it will invoke.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.browser.operb.R;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.GeneralPrefs;
import com.opera.android.update.UpgradeMessage;
import com.opera.api.Callback;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/**
 * Single adapter for many one-method interfaces. Each method casts target and argument to the
 * types its caller paired them with, so using an instance through any other interface throws
 * ClassCastException. Only accept and process branch on mode.
 */
public final class MultiCallback3 implements Handler2, ConfirmationDialog.ResultListener, FeedStateSource.Listener2, Handler3, com.opera.android.ui.AlertDialogRequest.OnFinishedListener, com.opera.android.ui.AlertDialogRequest.FinishListener, Cancellable, Consumer3 {
    /**
     * Picks the branch in accept and process: 0, 1, or any other value for the default branch.
     */
    public final int mode;
    /**
     * The object acted upon; its expected type depends on the interface method called and, in
     * accept and process, on mode.
     */
    public final Object target;
    /**
     * Second captured value, cast alongside target to the type each branch expects.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, mode, argument, which is not the field order.
     */
    public MultiCallback3(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Receives a pushed value: an Integer in mode 0, a Boolean in mode 1, and a suggested-sites
     * data state otherwise.
     */
    @Override
    public void accept(Object value) {
        final int tmp = mode;
        Object o = this.argument;
        Object s = this.target;
        switch (tmp) {
            case 0:
                // The floating toolbar's top offset, recomputed as its button strip height changes.
                final com.opera.android.bar.FloatingTopToolbar tracker = (com.opera.android.bar.FloatingTopToolbar) s;
                Resources resources = (Resources) o;
                Integer height = (Integer) value;
                // Calling getClass on a null target throws NullPointerException here, before any
                // field is read.
                tracker.getClass();

                // Takes the larger of plain shadow plus appbar height and the floating layout's
                // total height; e.g. shadow 4, appbar 56, floating diff 8, floating shadow 4,
                // strip 40 gives max(60, 108) = 108.
                int offset = resources.getDimensionPixelSize(R.dimen.toolbar_shadow_height) + tracker.appbarHeight;
                offset = Math.max(offset, tracker.appbarHeight + resources.getDimensionPixelSize(R.dimen.appbar_floating_diff) + resources.getDimensionPixelSize(R.dimen.toolbar_floating_shadow_height) + tracker.floatingLayout.buttonStripHeight.f());
                tracker.offset = offset;
                break;
            case 1:
                final FootballModeToggle toggle = (FootballModeToggle) s;
                final Context context = (Context)o;
                final Boolean enabled = (Boolean)value;
                toggle.getClass();
                
                // Football mode maps to the push user mode "football", and off maps to "classic".
                final boolean footballMode = enabled;
                final SettingsSyncManager syncManager = toggle.syncManager;
                syncManager.getClass();
                String npUserMode;
                if (footballMode) {
                    npUserMode = "football";
                }
                else {
                    npUserMode = "classic";
                }
                final String latestSettings = syncManager.latestSettings.get();
                final NewsPushTracker settingsStore = NewsPushTracker.getInstance(context);
                // The pref is written and a sync started only when the stored mode, which defaults
                // to "classic", differs, so repeating the same mode does nothing here.
                if (!Objects.equals(settingsStore.getPrefs().getString("npt_user_mode", "classic"), npUserMode)) {
                    settingsStore.getPrefs().edit().putString("npt_user_mode", npUserMode).apply();
                    // A request starts only for non-null, non-empty settings and while no update
                    // is pending; updatePending is set first, so later changes skip this while it
                    // stays true.
                    if (latestSettings != null && !settingsStore.updatePending && !latestSettings.isEmpty()) {
                        settingsStore.updatePending = true;
                        settingsStore.new UpdateRequest(settingsStore.client, latestSettings);
                    }
                }
                final SettingsSyncManager.SettingsSnapshotter snapshotter = syncManager.snapshotter;
                if (footballMode) {
                    // The registered flag makes both branches idempotent: enabling twice registers
                    // once, and disabling while unregistered removes nothing.
                    if (!snapshotter.registered) {
                        snapshotter.registered = true;
                        // Adds the snapshot listener and four observers as one set; the removal
                        // branch below must stay its mirror.
                        snapshotter.listenerHost.listeners.add(snapshotter.snapshotListener);
                        final ActionAdapter actionAdapter = snapshotter.actionAdapter;
                        snapshotter.actionSource.addObserver(actionAdapter);
                        final ChangeObserver changeObserver = snapshotter.changeObserver;
                        snapshotter.changeSource.addObserver(changeObserver);
                        final SwitchingCallbackAdapter callbackAdapter = snapshotter.callbackAdapter;
                        snapshotter.callbackSource.addObserver(callbackAdapter);
                        final StateObserver stateObserver = snapshotter.stateObserver;
                        snapshotter.stateSource.addObserver(stateObserver);
                    }
                }
                else if (snapshotter.registered) {
                    snapshotter.registered = false;
                    final SnapshotListener snapshotListener = snapshotter.snapshotListener;
                    snapshotter.listenerHost.removeListener(snapshotListener);
                    final ActionAdapter actionAdapter = snapshotter.actionAdapter;
                    snapshotter.actionSource.removeObserver(actionAdapter);
                    final ChangeObserver changeObserver = snapshotter.changeObserver;
                    snapshotter.changeSource.removeObserver(changeObserver);
                    final SwitchingCallbackAdapter callbackAdapter = snapshotter.callbackAdapter;
                    snapshotter.callbackSource.removeObserver(callbackAdapter);
                    final StateObserver stateObserver = snapshotter.stateObserver;
                    snapshotter.stateSource.removeObserver(stateObserver);
                }
                break;
            default:
                // Default branch: target is GeneralPrefs, argument is the state to update, and the
                // value is the suggested-sites data.
                final GeneralPrefs generalPrefs = (GeneralPrefs)s;
                final MutableState receiver = (MutableState)o;
                final com.opera.android.suggested_sites.SuggestedSitesState.DataState dataState = (com.opera.android.suggested_sites.SuggestedSitesState.DataState)value;

                final int size = dataState.dataSites.size();
                final GeneralPrefs.BooleanPref promo_DIALOG_SHOWN = GeneralPrefs.PROMO_DIALOG_SHOWN;
                // The site count is written only when it differs from the saved one (default 0);
                // e.g. saved 0 and 8 sites writes 8, and a later emission with 8 sites writes
                // nothing.
                if (size != generalPrefs.prefs.getInt("startpage.last_suggestion_count", 0)) {
                    final GeneralPrefs.Editor edit = generalPrefs.edit();
                    edit.editor.putInt("startpage.last_suggestion_count", size);
                    edit.apply();
                }

                // The new state is pushed whether or not the count changed.
                receiver.setState(new com.opera.android.suggested_sites.SuggestedSitesState.StateAdapter(dataState));
                break;
        }
    }

    /**
     * Target is the binder and argument the bound item; a null view is skipped instead of failing.
     */
    @Override
    public void bindClick(Object value) {
        ViewBinder binder = (ViewBinder) target;
        BindingItem item = (BindingItem)argument;
        View view = (View) value;
        binder.getClass();
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher3(0, binder, item, view));
        }
    }

    // The transport library's event store loader (CacheStore2.Mapper.apply: stored events with their metadata) went with the library: no maker in the app.

    @Override
    public void showUpgrade(boolean first, boolean second) {
        // Passes both flags and the captured choice on to the message's delegate.
        UpgradeMessage message = (UpgradeMessage) target;
        ProtoEnum choice = (ProtoEnum) argument;
        message.delegate.handleUpgrade(choice, first, second);
    }

    /**
     * The state is stored whenever the listener is attached and the state is non-null. The refresh
     * compares against the state captured at construction, not the last one stored, so every state
     * unequal to that first one triggers a refresh.
     */
    @Override
    public void onChanged(FeedState state) {
        FeedManager.Listener listener = (FeedManager.Listener)target;
        FeedState previous = (FeedState)argument;

        if (!listener.detached && state != null) {
            FeedManager manager = listener.outer;
            manager.stateHolder.setValue(state);
            if (!state.equals(previous)) {
                manager.refresh();
            }
        }
    }

    @Override
    public void cancel() {
        // Cancelling only removes the captured callback from the sync manager's pending
        // collection.
        com.opera.android.touch.SyncManager syncManager = (com.opera.android.touch.SyncManager) target;
        com.opera.api.Callback callback = (Callback) argument;
        syncManager.pendingCallbacks.remove(callback);
    }

    // The player library's listener event (ListenerSet.ListenerEvent.invoke) went with the library: no maker in the app.

    @Override
    public void onDialogFinished(com.opera.android.ui.AlertDialogRequest request, com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason reason) {
        DefaultBrowserDialog dialog = (DefaultBrowserDialog) target;
        Callback callback = (Callback)argument;

        // Only a CANCELLED dismissal calls back, with a result built from the dialog's browser
        // info; any other reason reports nothing.
        if (reason == com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            callback.onResult2(DefaultBrowserChecker.createResult(dialog.browserInfo));
        }
        else {
            // Serves only as a null check on the dialog.
            dialog.getClass();
        }
    }

    @Override
    public void onResult4(ConfirmationDialog.ButtonResult result) {
        final ConfirmationDialog.ResultListener listener = (ConfirmationDialog.ResultListener)target;
        final ExternalUrlResolver.ExternalResult externalResult = (ExternalUrlResolver.ExternalResult)argument;
        final HashSet allowedSchemes = ExternalUrlResolver.allowedSchemes;
        // The wrapped listener hears the result before the external result completes with 2 for
        // POSITIVE and 4 for any other button.
        listener.onResult4(result);
        externalResult.setResultAndNotify(result == ConfirmationDialog.ButtonResult.POSITIVE ? 2 : 4);
    }

    /**
     * Applies a function chosen by mode; modes 0 and default return null, and mode 1 returns
     * Unit.INSTANCE.
     */
    public Object process(Object value) {
        final int tmp = mode;
        Object o = this.argument;
        Object s = this.target;
        switch (tmp) {
            case 0:
                final StoreRefresher refresher = (StoreRefresher) s;
                ImmutableList items = (ImmutableList) o;
                ActivityWrapper<ItemStore> storeProvider = refresher.storeProvider;
                // Clears the store, then re-adds every item in list order, so the store ends up
                // matching items; the provider is queried again for each add.
                storeProvider.get().clear();
                UnmodifiableListIterator iterator = items.listIterator(0);

                while(iterator.hasNext()) {
                    SuggestionSource item = (SuggestionSource) iterator.next();
                    storeProvider.get().add(item);
                }
                return null;
            case 1:
                final ChainedTaskQueue queue = (ChainedTaskQueue)s;
                final String key = (String)o;
                final ChainedTask task = (ChainedTask) value;

                // Finishes the key with false before clearing the pending slot.
                queue.finish(key, false);
                final AtomicReference<ChainedTask> pending = queue.pendingTask;
                // Clears pendingTask only while it still holds this task: the loop retries a
                // failed compareAndSet and stops once another task has replaced it, so a newer
                // task is never cleared.
                while (!pending.compareAndSet(task, null)) {
                    if (pending.get() != task) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                final ListPresenter presenter = (ListPresenter)s;
                final Runnable callback = (Runnable)o;
                final List list = (List) value;

                presenter.adapter.submitList(list);
                // The callback runs after submitList has been called.
                callback.run();
                return null;
        }
    }
}
