/*
 * Wraps one target object and a kind number, and uses them to serve three callback interfaces. The
 * constructor's kind picks which branch of onChanged or apply runs, and each branch casts the
 * target and the incoming value to the types it expects. onChanged pushes observed values into
 * views, state holders and helpers. apply turns an input into a result, and several of its
 * branches return null after doing side effects. The two methods number their kinds separately:
 * kind 0 in onChanged treats the target as a page root view, while kind 0 in apply treats it as a
 * tab restore request.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.HistorySnapshot;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.browser.RecentlyClosedTabs;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.translate_web_pages.NavEntryTranslationDataHelper;
import com.opera.android.vpn.VpnLocationStore;
import com.opera.android.wallpaper.WallpaperGalleryBinder;
import com.opera.android.wallpaper.WallpaperSource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class CallbackDispatcher4 implements ValueObserver, Consumer3, Mapper {
    /**
     * Selects the branch: onChanged handles 0 to 9 explicitly, apply handles 0 to 5, and any other
     * value goes to each method's default branch.
     */
    public final int kind;
    /**
     * The receiver of the callback; its runtime type must match the cast in the chosen branch, or
     * a ClassCastException is thrown.
     */
    public final java.lang.Object target;

    public CallbackDispatcher4(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(final Object t) {
        int kind = this.kind;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0:
                OperaPageRootView operaPageRootView = (OperaPageRootView) target;
                Integer num = (Integer) t;
                // Only a view that fits system windows gets its top padding reset to its current
                // top inset, with the other three sides set to 0; otherwise the view is left
                // unchanged.
                if (operaPageRootView.fitsSystemWindows) {
                    operaPageRootView.setPadding(0, operaPageRootView.getTopInset(), 0, 0);
                    return;
                }
                return;
            case 1:
                SessionController ly = (SessionController) target;
                ly.stateFlow.setValue((ImmutableList) t);
                return;
            case 2:
                VpnStateSource holder = (VpnStateSource) target;
                VpnRepository.State update = (VpnRepository.State) t;
                LruCache2<LoadState2> lruCache = holder.loadState;
                int i = update.status;
                // Maps the status code: 0 to LOADING, 2 to PENDING, 3 or 4 to ACTIVE, 5 to PAUSED,
                // 6 to EXPIRED, and anything else, including 1, to NONE. For example, status 4
                // fails the first two tests, then matches the 3-or-4 test and yields ACTIVE.
                lruCache.setValue(i != 0 ? i != 2 ? i != 3 && i != 4 ? i != 5 ? i != 6 ? LoadState2.NONE : LoadState2.EXPIRED : LoadState2.PAUSED : LoadState2.ACTIVE : LoadState2.PENDING : LoadState2.LOADING);
                return;
            case 3:
                ((Function1) target).invoke(t);
                return;
            case 4:
                ((PrivacyMonitorViewModel) target).refreshTrackerBlock();
                return;
            case 5:
                LiveDataRequest liveDataRequest = (LiveDataRequest) target;
                // A change counts as active on the first delivery, for a sticky request, or while
                // an earlier read found null and a value is still awaited.
                boolean isActiveEvent = liveDataRequest.initial || liveDataRequest.sticky || liveDataRequest.awaitingValue;
                LiveDataRequest.Callbacks callbacks = liveDataRequest.callbacks;
                if (isActiveEvent) {
                    // Clearing initial means a non-sticky request reads the LiveData directly only
                    // on its first change, plus any later changes while it still awaits a value.
                    liveDataRequest.initial = false;
                    Object value = liveDataRequest.liveData.getValue();
                    // A null current value sets awaitingValue, so the next change retries the read
                    // instead of taking the pendingDispatch path.
                    if (value == null) {
                        liveDataRequest.awaitingValue = true;
                        return;
                    }
                    liveDataRequest.awaitingValue = false;
                    callbacks.deliver(value);
                    return;
                } else if (liveDataRequest.pendingDispatch) {
                    liveDataRequest.requestEvent(callbacks.getKeys(), t);
                    return;
                } else {
                    return;
                }
            case 6:
                ((SyncStatus) t).accept(new SettingsChangeListener((SyncBackupViewModel) target));
                return;
            case 7:
                StartPageSettingsFragment ay = (StartPageSettingsFragment) target;
                NineSlotHolder my = (NineSlotHolder) t;
                KProperty<Object>[] delegates = StartPageSettingsFragment.PROPERTY_DELEGATES;
                ay.getClass();
                List<WallpaperSource> newWallpapers = my.slotA.wallpapers;
                // The gallery adapter is refreshed and scrolled back to the top only when the
                // wallpaper list differs from the stored one, so an identical emission keeps the
                // scroll position.
                if (!Equality.areEqual(ay.wallpapers, newWallpapers)) {
                    ay.wallpapers = newWallpapers;
                    // The second property delegate supplies the gallery binder held for this
                    // fragment.
                    KProperty<Object> property = StartPageSettingsFragment.PROPERTY_DELEGATES[1];
                    WallpaperGalleryBinder wallpaperGalleryBinder = (WallpaperGalleryBinder) ay.wallpaperAdapterHelper.getValue(ay, property);
                    wallpaperGalleryBinder.adapter.setWallpapers(newWallpapers);
                    wallpaperGalleryBinder.recyclerView.scrollToPosition(0);
                }
                // Every switch is rebound to its slot on each emission, whether or not the
                // wallpapers changed.
                StartPageSettingsFragment.bindSwitch(ay.getBinding().speedDial, my.slotG);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().sponsoredSites, my.slotH);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().suggestedSites, my.slotI);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().explore, my.slotC);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().liveScores, my.slotD);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().shakeWin, my.slotF);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().news, my.slotE);
                StartPageSettingsFragment.bindSwitch(ay.getBinding().customizationShortcut, my.slotB);
                return;
            case 8:
                NavigationStateMonitor ki = (NavigationStateMonitor) target;
                ShakeWinStatus.State state = (ShakeWinStatus.State) t;
                ki.getClass();
                boolean isEnabled = ShakeWinStatus.isEnabled(state);
                // update runs only when the enabled flag actually flips, so a repeat of the same
                // state does no work.
                if (isEnabled != ki.isPageReady) {
                    ki.isPageReady = isEnabled;
                    ki.update();
                    return;
                }
                return;
            case 9:
                ((VerifyCodeFragment) target).setButtonsEnabled((Boolean) t);
                return;
            case 10:
                NavEntryTranslationDataHelper navEntryTranslationDataHelper = (NavEntryTranslationDataHelper) target;
                TranslationResult translationResult = (TranslationResult) t;
                TranslationResult translationResult2 = navEntryTranslationDataHelper.result;
                SwitchingCallbackAdapter switchingCallbackAdapter = navEntryTranslationDataHelper.prefsObserver;
                // The shared observer is detached from the old result's status before it is
                // attached to the new one, so the helper never listens to two results at once; a
                // null new result leaves it detached.
                if (translationResult2 != null) {
                    translationResult2.status.removeObserver(switchingCallbackAdapter);
                }
                navEntryTranslationDataHelper.result = translationResult;
                if (translationResult != null) {
                    translationResult.status.observeForever(switchingCallbackAdapter);
                    return;
                }
                return;
            default:
                ((StartPageController) target).updateSections();
                return;
        }
    }

    @Override
    public Object apply(Object t) {
        try {
            java.lang.Object target = this.target;
            switch (this.kind) {
                case 0:
                    RecentlyClosedTabs.TabRestoreRequest tabRestoreRequest = (RecentlyClosedTabs.TabRestoreRequest) target;
                    HistorySnapshot historySnapshot = (HistorySnapshot) t;
                    // Hands the snapshot to the request's callback; the mapping itself yields
                    // null.
                    tabRestoreRequest.callback.onResult(historySnapshot);
                    return null;
                case 1:
                    FileRegistry.Scanner scanner = (FileRegistry.Scanner) target;
                    List<FileRegistry.Entry> descriptors = (List) t;
                    scanner.getClass();
                    // Collects the ids of entries whose file exists but cannot be read, and skips
                    // missing files. For example, three entries with one missing file and one
                    // unreadable file yield a single id.
                    ArrayList arrayList = new ArrayList(descriptors.size());
                    for (FileRegistry.Entry entry : descriptors) {
                        File f = entry.file;
                        if (f.exists() && !f.canRead()) {
                            arrayList.add(Long.valueOf(entry.id));
                        }
                    }
                    return arrayList;
                case 2:
                    MailSender sender = (MailSender) target;
                    List<MailSender.MultipartRelatedPart> parts = (List) t;
                    OfflinePageManager imageCache = (OfflinePageManager) sender.storage;
                    // A disabled cache or an empty part list ends the send with false straight
                    // away; otherwise the counter collects the per-part results.
                    if (imageCache.isDisabled()) {
                        sender.finish(false);
                    } else if (parts.isEmpty()) {
                        sender.finish(false);
                    } else {
                        DelayedAction onAllDone = new DelayedAction(sender, 0);
                        // One counter is shared by every part's callback; it is sized to the part
                        // count, with onAllDone as its completion action.
                        CompletionCounter downloadAggregator = new CompletionCounter(parts.size(), onAllDone);
                        for (MailSender.MultipartRelatedPart part : parts) {
                            String contentId = part.contentId;
                            DispatchCallback6 dispatchCallback6 = new DispatchCallback6(0, sender, part, downloadAggregator);
                            ServiceSupplier4 supplier = new ServiceSupplier4(imageCache, 1, contentId);
                            CallbackAdapter4 delivery = new CallbackAdapter4(0, dispatchCallback6);
                            // The store lookup runs on the executor's pool; its result reaches the
                            // part's callback on the main thread.
                            TaskExecutor executor = imageCache.dispatcher;
                            ChainedTask.ChainBuilder<Void, Object> builder = executor.submit(unused -> supplier.get());
                            // The delivery step is chained after the lookup, and buildAndRun
                            // starts the chain with a null input.
                            builder.chainTo(executor.submitBackground(delivery::transform));
                            builder.buildAndRun(null);
                        }
                    }
                    return null;
                case 3:
                    SearchEngineManager manager = (SearchEngineManager) target;
                    Void ignored = (Void) t;
                    SearchEngineDatabase searchEngineDatabase = manager.database;
                    SharedPreferencesSupplier provider = manager.prefsSource;
                    List list;
                    // Migration runs at most once per preferences store: after the flag is set,
                    // this branch gives an empty list, and engines are then read from the
                    // database.
                    if (provider.get().getBoolean("has_migrated", false)) {
                        list = Collections.emptyList();
                    } else {
                        TableParser tableParser = new TableParser(manager.packageHolder, manager.appFilter);
                        ArrayList entries;
                        try {
                            // Parses the legacy engine file. A read failure yields no entries, and
                            // the finally block deletes the file in every case, so a failed parse
                            // is never retried.
                            entries = tableParser.parseEntries(new BufferedInputStream(new FileInputStream(MathUtils.resolveFile(9, "all"))));
                        } catch (IOException unused) {
                            entries = new ArrayList<>();
                        } finally {
                            MathUtils.resolveFile(9, "all").delete();
                        }
                        ArrayList inserted;
                        try {
                            inserted = searchEngineDatabase.insertEngines(entries);
                            // The migrated flag and the removal of the old default are written
                            // only after insertion returns; if insertEngines throws, the flag
                            // stays unset, but the database is still closed.
                            provider.get().edit().remove("default_search_engine").putBoolean("has_migrated", true).apply();
                        } finally {
                            searchEngineDatabase.close();
                        }
                        list = inserted;
                    }
                    // Fallback order is migrated engines, then stored engines, then prepopulated
                    // engines; each step runs only if the list so far is empty.
                    if (list.isEmpty()) {
                        list = searchEngineDatabase.queryEngines(manager.packageHolder, manager.appFilter);
                    }
                    if (list.isEmpty()) {
                        list = manager.loadPrepopulatedEngines(searchEngineDatabase);
                    }
                    return list;
                case 4:
                    DeviceProvider deviceProvider = (DeviceProvider) target;
                    Void ignoredInput = (Void) t;
                    // The Void input is ignored; the result is whatever the provider currently
                    // supplies.
                    return deviceProvider.get();
                case 5:
                    FlowMessenger messenger = (FlowMessenger) target;
                    Pair pair = (Pair) t;
                    messenger.getClass();
                    // A null pair does nothing. Otherwise a positive count sends a status notice
                    // and a non-empty list sends a new-items notice, each independently of the
                    // other.
                    if (pair != null) {
                        if (((Integer) pair.first).intValue() > 0) {
                            messenger.notifyStatus(0, (Integer) pair.first);
                        }
                        if (!((List) pair.second).isEmpty()) {
                            messenger.notifyNew(0, (List) pair.second);
                        }
                    }
                    return null;
                default:
                    VpnLocationStore vpnLocationStore = (VpnLocationStore) target;
                    JsonArrayWrapper jsonArrayWrapper = (JsonArrayWrapper) t;
                    int i = VpnLocationStore.UNSET;
                    vpnLocationStore.getClass();
                    // Builds the cached document from the locale tag, the write time in
                    // milliseconds, a fixed version code and the given country array.
                    JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
                    jsonObjectWrapper.putObject(VpnLocationStore.getLocaleTag(), "language");
                    jsonObjectWrapper.putLong(System.currentTimeMillis(), "date");
                    jsonObjectWrapper.putInt(1907417204, "version_code");
                    jsonObjectWrapper.putObject(jsonArrayWrapper, "countries");
                    Context context = vpnLocationStore.context;
                    // The outdated flag is cleared before the file is written, so it stays cleared
                    // even if the write then fails.
                    GeneralPrefs.Editor edit = GeneralPrefs.getInstance(context).edit();
                    edit.editor.putBoolean("vpn.subscription_locations_outdated", false);
                    edit.apply();
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        try {
                            // Overwrites the vpn_locs file in the app's files directory with the
                            // document as UTF-8 bytes.
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(context.getFilesDir(), "vpn_locs")));
                            bufferedOutputStream.write(jsonObjectWrapper.toString().getBytes(StandardCharsets.UTF_8));
                            bufferedOutputStream.close();
                            return null;
                        } catch (IOException unused2) {
                            // On an I/O error the partly written file is deleted and the method
                            // still returns null, without rethrowing.
                            new File(context.getFilesDir(), "vpn_locs").delete();
                        }
                    } catch (Throwable error) {
                        // Any other throwable closes the stream quietly and propagates.
                        IoUtils.closeQuietly(bufferedOutputStream);
                        throw error;
                    }
                    // Reached only after the I/O error path; the stream may be null here or still
                    // open.
                    IoUtils.closeQuietly(bufferedOutputStream);
                    return null;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException escape without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the callbacks without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
