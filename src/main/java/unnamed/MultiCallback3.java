package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.browser.operb.R;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.GeneralPrefs;
import com.opera.android.update.UpgradeMessage;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/**
 * Single adapter for many one-method interfaces. Each method casts target and argument to the
 * types its caller paired them with, so using an instance through any other interface throws
 * ClassCastException. Only consume, invoke and process branch on mode.
 */
public final class MultiCallback3 implements CacheStore2.Mapper, ListenerSet.ListenerEvent, Handler2, ConfirmationDialog.ResultListener, FeedStateSource.Listener2, Handler3, OnFinishedListener, com.opera.android.ui.AlertDialogRequest.FinishListener, Cancellable, Consumer3 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public MultiCallback3(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void consume(Object value) {
        // Mode 0 updates the toolbar shadow, mode 1 applies the football toggle, and any other
        // mode handles suggested sites.
        final int tmp = mode;
        Object o = this.argument;
        Object s = this.target;
        switch (tmp) {
            case 0:
                // The floating toolbar's top offset, recomputed as its button strip height changes.
                final com.opera.android.bar.FloatingTopToolbar tracker = (com.opera.android.bar.FloatingTopToolbar) s;
                Resources resources = (Resources) o;
                Integer height = (Integer) value;
                tracker.getClass();

                // The offset is the larger of the docked layout (shadow plus toolbar) and the
                // floating layout. For example, toolbar 56, shadow 4, floating diff 8, floating
                // shadow 6 and floating height 0 give max(60, 70) = 70.
                int offset = resources.getDimensionPixelSize(R.dimen.toolbar_shadow_height) + tracker.appbarHeight;
                offset = Math.max(offset, tracker.appbarHeight + resources.getDimensionPixelSize(R.dimen.appbar_floating_diff) + resources.getDimensionPixelSize(R.dimen.toolbar_floating_shadow_height) + tracker.floatingLayout.buttonStripHeight.f());
                tracker.offset = offset;
                break;
            case 1:
                final FootballModeToggle toggle = (FootballModeToggle) s;
                final Context context = (Context)o;
                final Boolean enabled = (Boolean)value;
                toggle.getClass();
                
                // Unboxing means a null value throws NullPointerException here.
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
                // A missing pref counts as "classic", so switching to classic with nothing stored
                // writes nothing and sends no update.
                if (!Objects.equals(settingsStore.getPrefs().getString("npt_user_mode", "classic"), npUserMode)) {
                    settingsStore.getPrefs().edit().putString("npt_user_mode", npUserMode).apply();
                    // An update goes out only for a non-empty snapshot with none pending. The flag
                    // is set before the request is built, so a second toggle in the meantime does
                    // not start another.
                    if (latestSettings != null && !settingsStore.updatePending && !latestSettings.isEmpty()) {
                        settingsStore.updatePending = true;
                        settingsStore.new UpdateRequest(settingsStore.client, latestSettings);
                    }
                }
                final SettingsSyncManager.SettingsSnapshotter snapshotter = syncManager.snapshotter;
                if (footballMode) {
                    // The registered flag keeps adds and removes paired, so repeated enables do
                    // not attach the observers twice.
                    if (!snapshotter.registered) {
                        snapshotter.registered = true;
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
                final GeneralPrefs generalPrefs = (GeneralPrefs)s;
                final StateReceiver receiver = (MutableState)o;
                final com.opera.android.suggested_sites.SuggestedSitesState.DataState dataState = (com.opera.android.suggested_sites.SuggestedSitesState.DataState)value;

                final int size = dataState.dataSites.size();
                final GeneralPrefs.BooleanPref promo_DIALOG_SHOWN = GeneralPrefs.PROMO_DIALOG_SHOWN;
                // The count is written only when it changes, so repeated updates of the same size
                // cost no pref write. With no stored value, an empty list also writes nothing.
                if (size != generalPrefs.prefs.getInt("startpage.last_suggestion_count", 0)) {
                    final GeneralPrefs.Editor edit = generalPrefs.edit();
                    edit.editor.putInt("startpage.last_suggestion_count", size);
                    edit.apply();
                }

                // The state is published on every call, whether or not the stored count changed.
                receiver.setState(new com.opera.android.suggested_sites.SuggestedSitesState.StateAdapter(dataState));
                break;
        }
    }

    @Override
    public void bindClick(Object value) {
        ViewBinder binder = (ViewBinder) target;
        BindingItem item = (BindingItem)argument;
        View view = (View) value;
        binder.getClass();
        // A null view gets no listener and nothing is reported.
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher3(0, binder, item, view));
        }
    }

    @Override
    public Object apply(Object value) {
        CacheStore2 store = (CacheStore2) target;
        TransportBuilder transport = (TransportBuilder)argument;
        SQLiteDatabase database = (SQLiteDatabase) value;
        store.getClass();
        ArrayList events = new ArrayList();
        Long contextId = CacheStore2.getContextId(database, transport);
        if (contextId != null) {
            Cursor cursor = database.query("events", new String[]{
                    "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"
            }, "context_id = ?", new String[]{
                    contextId.toString()
            }, null, null, null, String.valueOf(store.config.getLoadBatchSize()));
            EventLoadTask loadTask = new EventLoadTask(0, store, events, transport);
            CacheStore2.tryWithCursor(cursor, loadTask);
        }
        HashMap metadata = new HashMap();
        StringBuilder selection = new StringBuilder();
        selection.append("event_id IN (");

        // Builds a comma list with no trailing comma, for example ids 3, 7 and 9 give "event_id IN
        // (3,7,9)". With no events it is "event_id IN ()", which matches no rows.
        for (int i = 0; i < events.size(); ++i) {
            selection.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }

        selection.append(')');
        CacheStore2.tryWithCursor(database.query("event_metadata", new String[]{
                "event_id", "name", "value"
        }, selection.toString(), null, null, null, null), new ListenerRunnable(metadata, 1));
        ListIterator iterator = events.listIterator();

        // Attach the loaded metadata to each event that has any
        while(iterator.hasNext()) {
            StoredEvent event = (StoredEvent)iterator.next();
            // Events with no metadata rows are left in the list unchanged.
            if (metadata.containsKey(event.getId())) {
                EventRecord.Builder builder = (event.getEvent()).toBuilder();
                Iterator entries = ((Set)metadata.get(event.getId())).iterator();

                while(entries.hasNext()) {
                    CacheStore2.Metadata entry = (CacheStore2.Metadata) entries.next();
                    builder.addMetadata(entry.key, entry.value);
                }

                // set() replaces the element in place, so order and size stay as loaded; only the
                // record gains metadata.
                iterator.set(new PersistedEvent(event.getId(), event.getTransport(), builder.build()));
            }
        }

        return events;
    }

    @Override
    public void showUpgrade(boolean first, boolean second) {
        UpgradeMessage message = (UpgradeMessage) target;
        ProtoEnum choice = (ProtoEnum) argument;
        message.delegate.handleUpgrade(choice, first, second);
    }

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
        com.opera.android.touch.SyncManager syncManager = (com.opera.android.touch.SyncManager) target;
        com.opera.api.Callback callback = (Callback) argument;
        syncManager.pendingCallbacks.remove(callback);
    }

    @Override
    public void invoke(Object listener) {
        final int tmp = mode;
        switch (tmp) {
            case 1:
                PlayerEventListener eventListener = (PlayerEventListener) listener;


                break;
            default:
                eventListener = (PlayerEventListener) listener;
                break;
        }
    }

    @Override
    public void onDialogFinished(com.opera.android.ui.AlertDialogRequest request, com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason reason) {
        DefaultBrowserDialog dialog = (DefaultBrowserDialog) target;
        Callback callback = (Callback)argument;

        if (reason == com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            callback.onResult2(DefaultBrowserChecker.createResult(dialog.browserInfo));
        }
        else {
            dialog.getClass();
        }
    }

    @Override
    public void onResult4(ConfirmationDialog.ButtonResult result) {
        final ConfirmationDialog.ResultListener listener = (ConfirmationDialog.ResultListener)target;
        final ExternalUrlResolver.ExternalResult externalResult = (ExternalUrlResolver.ExternalResult)argument;
        final HashSet allowedSchemes = ExternalUrlResolver.allowedSchemes;
        // The wrapped listener sees the button first, then the external result is set: 2 for
        // POSITIVE, 4 for anything else.
        listener.onResult4(result);
        externalResult.setResultAndNotify(result == ConfirmationDialog.ButtonResult.POSITIVE ? 2 : 4);
    }

    @Override
    public Object process(Object value) {
        final int tmp = mode;
        Object o = this.argument;
        Object s = this.target;
        switch (tmp) {
            case 0:
                final StoreRefresher refresher = (StoreRefresher) s;
                ImmutableList items = (ImmutableList) o;
                ActivityWrapper<ItemStore> storeProvider = refresher.storeProvider;
                // The store is emptied before refilling, so afterwards it holds exactly the given
                // items in list order.
                storeProvider.get().clear();
                UnmodifiableListIterator iterator = items.listIterator(0);

                while(iterator.hasNext()) {
                    StoreItem item = (StoreItem) iterator.next();
                    storeProvider.get().insert(item);
                }
                return null;
            case 1:
                final ChainedTaskQueue queue = (ChainedTaskQueue)s;
                final String key = (String)o;
                final ChainedTask task = (ChainedTask) value;

                queue.finish(key, false);
                final AtomicReference<ChainedTask> pending = queue.pendingTask;
                // Clears pendingTask only while it still refers to this task. A different task set
                // in the meantime is left in place, and the loop stops once the value is no longer
                // this task.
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
                // The callback runs right after submitList returns.
                callback.run();
                return null;
        }
    }
}
