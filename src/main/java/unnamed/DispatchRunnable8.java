/*
 * Runs one action on target, chosen by kind: kinds 0 to 14 each have a case, and any other value
 * reaches the default branch, which takes a TtsPlatformImpl.b target. Each case casts target to
 * the type it expects, so pairing a kind with the wrong target throws ClassCastException only when
 * run executes. Most cases are a single call. The larger ones show a dialog only once, serialize a
 * proto, swap in a new search engine list, copy a password, drain frame callbacks, and retry a
 * device refresh by reposting themselves through MainThread.postDelayed.
 */
package unnamed;

import J.N;


import com.browser.operb.R;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.premium.ui.PremiumUpgradeNotifier;
import com.opera.android.settings.BasePasswordsSettingsFragment;
import com.opera.android.settings.PasswordInfoFragment;
import com.opera.android.tabui.MultiRendererGLSurfaceView;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.utilities.ClipboardHelper;
import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.chromium.base.EarlyTraceEvent;
import org.chromium.base.TraceEvent;
import org.chromium.content.browser.TtsPlatformImpl;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Selects the switch branch in run; the case labels show the target type each value needs.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Stays null unless case 5 finds a match for the saved default engine.
        SuggestionProvider2 matchedEngine = null;
        switch (this.kind) {
            case 0:
                ((ThemeProvider) this.target).createTheme();
                return;
            case 1:
                ((androidx.fragment.app.FragmentTransaction) this.target).commitAllowingStateLoss();
                return;
            case 2: {
                PremiumUpgradeNotifier premiumUpgradeNotifier = (PremiumUpgradeNotifier) this.target;
                // Cleared before anything else, so the reference is dropped even when no dialog is
                // built.
                premiumUpgradeNotifier.pendingTask = null;
                // A dialog is built and enqueued only when notification is null, and the new
                // dialog is stored there, so a second run while it is set enqueues nothing.
                if (premiumUpgradeNotifier.notification == null) {
                    AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                    builder.titleRes = R.string.upgrading_opera_account_title;
                    builder.title = null;
                    builder.messageRes = R.string.upgrading_opera_account_text;
                    builder.message = null;
                    builder.setPositiveButton(R.string.got_it_button, null);
                    builder.finishedListener = new DelegatingCallback3(premiumUpgradeNotifier, 20);
                    AlertDialogRequest dialog = premiumUpgradeNotifier.notification = new AlertDialogRequest(builder);
                    premiumUpgradeNotifier.host.enqueue(dialog);
                }
                return;
            }
            case 3:
                ViewUtils.showKeyboardOnFocus((OperaTextInputEditText) ((ReadingListEditDialog) this.target).binding.titleInput);
                return;
            case 4: {
                ProtoWriter protoWriter = (ProtoWriter) this.target;
                ProtoBuffer protoBuffer = (ProtoBuffer) protoWriter.supplier.get();
                // The supplier may yield null, and then the callback is not called.
                if (protoBuffer != null) {
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                        try {
                            // Each payload starts with the byte 1 ahead of the encoded proto, so
                            // the output is one byte longer than the encoding alone.
                            dataOutputStream.writeByte(1);
                            ProtoEncoder.write(dataOutputStream, protoBuffer);
                        } finally {
                            // Closing in finally flushes the DataOutputStream before the bytes are
                            // taken, and it still runs when encoding throws.
                            dataOutputStream.close();
                        }
                        protoWriter.callback.accept(byteArrayOutputStream.toByteArray());
                    } catch (IOException unused) {
                        // Nothing is delivered if serialization fails.
                    }
                }
                return;
            }
            case 5: {
                SearchEngineManager searchEngineManager = (SearchEngineManager) this.target;
                SearchEngineManager.SearchEngineSnapshot searchEngineSnapshot = searchEngineManager.state;
                List<SuggestionProvider2> engineList;
                // version is decremented on every run, and the list is applied only when it
                // reaches zero; starting from 2, the first run skips and the second applies.
                if (--searchEngineSnapshot.version == 0) {
                    engineList = searchEngineSnapshot.engineList;
                } else {
                    engineList = null;
                }
                if (engineList != null) {
                    SuggestionProvider2 savedDefaultEngine = searchEngineManager.getSavedDefaultEngine();
                    ArrayList engines;
                    // The copy is taken before engines is cleared below, and removing the new list
                    // from it leaves the engines being dropped: old A, B, C with new B, D leaves A
                    // and C.
                    ArrayList arrayList = new ArrayList<>(engines = searchEngineManager.engines);
                    arrayList.removeAll(engineList);
                    RunnableTask runnableTask = new RunnableTask(arrayList, 24);
                    // The dropped engines go to a RunnableTask on the manager's executor, and the
                    // resulting chain is kept in pending.
                    ChainedTask.ChainBuilder<Void, Void> createChain = searchEngineManager.executor.postRunnable(runnableTask);
                    ChainedTask chainedTask = CommonUtils.complete(createChain, createChain);
                    searchEngineManager.pending.add(chainedTask);
                    engines.clear();
                    engines.addAll(engineList);
                    // The saved default is matched again against the new list; with no match, the
                    // stored id preference is removed rather than kept.
                    if (savedDefaultEngine != null) {
                        matchedEngine = searchEngineManager.findMatchingEngine(savedDefaultEngine, false);
                    }
                    SharedPreferencesSupplier prefsSource = searchEngineManager.prefsSource;
                    if (matchedEngine != null) {
                        prefsSource.get().edit().putLong("default_search_engine_long", matchedEngine.numericId).apply();
                    } else {
                        CommonUtils.removePreference(prefsSource.get(), "default_search_engine_long");
                    }
                    // The engine host and observers are updated only after both the list and the
                    // preference reflect the new state.
                    searchEngineManager.applyEngineHost(searchEngineManager.getState());
                    searchEngineManager.notifyObservers();
                }
                return;
            }
            case 6:
                ((BasePasswordsSettingsFragment.PasswordsAdapter) this.target).updatePromotionItem(false);
                return;
            case 7: {
                PasswordInfoFragment passwordInfoFragment = (PasswordInfoFragment) this.target;
                PasswordSource passwords = passwordInfoFragment.passwordSource;
                int indexOf = passwords.items.indexOf(passwordInfoFragment.passwordInfo);
                String value = N.M8Y4ibSv(passwords.handle, indexOf);
                // Nothing is copied when the lookup for this entry's index returns null.
                if (value != null) {
                    ClipboardHelper.copyToClipboard(passwordInfoFragment.requireContext(), value, true);
                }
                return;
            }
            case 8:
                StartLoadingFragment.proceedToMain((StartLoadingFragment) this.target);
                return;
            case 9:
                ((PasswordResetCall) this.target).callback.onResult(Boolean.FALSE);
                return;
            case 10: {
                MultiRendererGLSurfaceView multiRendererGLSurfaceView = (MultiRendererGLSurfaceView) this.target;
                // The renderer is re-read on every pass, and each callback is removed before
                // onFrame runs. Callbacks added during onFrame are drained in the same loop.
                while (true) {
                    MultiRendererGLSurfaceView.FrameRenderer frameRenderer = multiRendererGLSurfaceView.renderer;
                    if (frameRenderer.frameCallbacks.isEmpty()) {
                        return;
                    }
                    frameRenderer.frameCallbacks.remove(0).onFrame();
                }
            }
            case 11: {
                SyncManager syncManager = (SyncManager) this.target;
                ArrayList<Callback<String>> arrayList2 = syncManager.pendingCallbacks;
                // refreshDevices is retried after RETRY_DELAY while callbacks remain. The manager is
                // disabled once none are left.
                if (arrayList2.isEmpty()) {
                    syncManager.enabled = false;
                } else {
                    // Called with true while callbacks are waiting; the list is checked again
                    // afterwards, so callbacks cleared during the refresh disable the manager
                    // without a repost.
                    syncManager.refreshDevices(true);
                    if (arrayList2.isEmpty()) {
                        syncManager.enabled = false;
                    } else {
                        MainThread.postDelayed(new DispatchRunnable8(syncManager, 11), SyncManager.RETRY_DELAY);
                    }
                }
                return;
            }
            case 12:
                ((Refreshable) this.target).onRefresh();
                return;
            case 13: {
                VpnController vpnController = (VpnController) this.target;
                // enabled is read before getVpnStatus, and both values go to report before
                // observers are notified.
                boolean enabled = vpnController.state.enabled;
                int vpnStatus = vpnController.getVpnStatus();
                vpnController.reporter.report(vpnStatus, enabled);
                vpnController.notifyObservers();
                return;
            }
            case 14: {
                Runnable runnable = (Runnable) this.target;
                // Priority 10 is a background-level priority for the calling thread, and the
                // thread keeps it after runnable returns.
                android.os.Process.setThreadPriority(10);
                runnable.run();
                return;
            }
            default: {
                TtsPlatformImpl.b engine = (TtsPlatformImpl.b) this.target;
                // The target's hash code is the id passed both to the early event and to the named
                // trace call.
                long id = engine.hashCode();
                if (EarlyTraceEvent.c()) {
                    EarlyTraceEvent.a event = new EarlyTraceEvent.a(id, true);
                    synchronized (EarlyTraceEvent.b) {
                        // Checked again while holding the lock, so the event is added only if the
                        // condition still holds once the lock is taken.
                        if (EarlyTraceEvent.c()) {
                            EarlyTraceEvent.d.add(event);
                        }
                    }
                }
                if (TraceEvent.c) {
                    N.MHopMqLX("TtsEngine:initialize_default", id);
                }
                // The thread pool executor is handed over only after the tracing steps, so those
                // run first.
                new org.chromium.content.browser.a(engine).c(AsyncResourceTask.THREAD_POOL_EXECUTOR);
                return;
            }
        }
    }
}
