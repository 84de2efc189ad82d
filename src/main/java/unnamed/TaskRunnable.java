/*
 * Packs many unrelated deferred actions into one Runnable. The int given at construction selects
 * what run() does, and the payload is cast to the type that action needs. Both fields are final,
 * so an instance performs the same action each time it runs. A payload of the wrong type for its
 * taskType fails with ClassCastException when run() executes, not when the task is built.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.opera.ad.mraid.MRAIDView;
import com.opera.android.account.auth.AuthClient;
import com.opera.android.account.auth.SignInActivity;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.browser.SSLClientCertificateRequest;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.utilities.ObserverRegistry;
import com.opera.android.utilities.Observers;
import com.opera.android.vpn.VpnEnabledIconHandler;
import com.opera.android.vpn.VpnInformationDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.content.browser.LauncherThread;
import kotlin.reflect.KProperty;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the case in run(). Values 0 to 28 each have their own case, and any other value,
     * including a negative one, takes the default branch, which expects a Sampler payload.
     */
    public final int taskType;
    public final Object payload;

    public TaskRunnable(Object payload, int taskType)
    {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        int tt = taskType;
        Object p = payload;
        switch(tt)
        {
        case 0:
            ((TaskHost)p).update(false);
            return;

        case 1:
            ((EventSource.Listener)p).onEvent();
            return;

        case 2:
            // Kind 2 was the social SDK's view text indexing for its automatic events (library internal, no maker in the app).
            return;

        case 3:
            TaskScheduler.Task task = (TaskScheduler.Task)p;
            task.run();
            return;

        case 4: {
            // TaskCompleteListener's report: its listener hears the finished task, if still set.
            TaskCompleteListener completeListener = (TaskCompleteListener)p;
            synchronized (completeListener.lock) {
                if (completeListener.listener != null)
                    completeListener.listener.onComplete();
            }
            return;
        }

        case 5:
            MRAIDView.PlacementHandler placementhandler = (MRAIDView.PlacementHandler)p;
            int level = ((MRAIDView.PlacementHandler)null).level;
            // The MRAID script is told whether the view is interstitial or inline. Then script
            // logging is set to NONE, and features, screen size, default and current position are
            // pushed in that order. A viewable change is fired only if the view is already marked
            // viewable.
            StringBuilder builder = new StringBuilder("mraid.setPlacementType('");
            MRAIDView mraidview = placementhandler.outer;
            String s1;
            if(mraidview.isInterstitial)
                s1 = "interstitial";
            else
                s1 = "inline";
            mraidview.injectJavaScript(builder.append(s1).append("');").toString());
            BackendState.report(6);
            WebView webview = mraidview.webView;
            if(!TextUtils.isEmpty("mraid.logLevel = mraid.LogLevelEnum.NONE;"))
                webview.evaluateJavascript("mraid.logLevel = mraid.LogLevelEnum.NONE;", new StringValueCallback());
            mraidview.sendSupportedFeatures();
            mraidview.sendScreenSize();
            mraidview.sendDefaultPosition();
            mraidview.sendCurrentPosition();
            if(mraidview.isViewable)
                mraidview.fireViewableChange();
            return;

        case 6:
            // The outer AuthClient receives a result whose three arguments are all null.
            AuthClient.deliverResult(((AuthClient.ResultHandler)p).outer, null, null, null);
            return;

        case 7:
            // The sign-in retry: the progress closes and the auth page loads again.
            SignInActivity signinactivity = (SignInActivity)p;
            signinactivity.showProgress(false);
            signinactivity.loadUri(signinactivity.getAuthUrl(), false);
            return;

        case 8:
            SyncTask syncTask = (SyncTask)p;
            // The state manager is flushed first, and only after that returns is the current time
            // stored under sync_timestamp, through an editor taken from the held reference.
            syncTask.stateManager.flush();
            BackendState.putTimestamp(syncTask.reference.get().edit(), "sync_timestamp");
            return;

        case 9:
            DeviceInfo2.fetchAsync((DeviceInfo2.DeviceInfoTask)p);
            return;

        case 10:
            SSLClientCertificateRequest.AliasCallback aliascallback = (SSLClientCertificateRequest.AliasCallback)p;
            N.MtT_tevO(aliascallback.requestId, null, null);
            return;

        case 11:
            ((Activity)p).onBackPressed();
            return;

        case 12:
            ((SaveAsPdfFragment)p).savePdf();
            return;

        case 13:
            // ready is cleared before the queued runnables run, and the queue is emptied only
            // after all of them finish. A task that adds to pendingTasks during this loop would
            // make the ArrayList iterator throw ConcurrentModificationException.
            DownloadCoordinator.RegularObserver regulardownloadobserver = (DownloadCoordinator.RegularObserver)p;
            regulardownloadobserver.ready = false;
            ArrayList tasks = regulardownloadobserver.pendingTasks;
            for(Runnable runnable : (ArrayList<Runnable>)tasks)
                runnable.run();
            tasks.clear();
            return;

        case 14:
            SyncHintCard synchintcard = ((SyncHintCard.PasswordAction)p).outer;
            synchintcard.syncManager.getClass();
            // Whether sync is disabled is read when the task runs, not when it was queued, and is
            // passed on with the card.
            SyncHintCard.enableSyncWithPassword(synchintcard, SyncStateManager.isSyncDisabled());
            return;

        case 15:
            ((ObjectRunner)p).execute();
            return;

        case 16:
            WebSocketListenerImpl websocketlistenerimpl = (WebSocketListenerImpl)p;
            // The socket reference is dropped first, so deliverPending runs with webSocket already
            // null.
            websocketlistenerimpl.webSocket = null;
            websocketlistenerimpl.deliverPending();
            return;

        case 17:
            ResourceHolder dialog = (ResourceHolder)p;
            dialog.release();
            return;

        case 18:
            UriHelper.processUri((Uri)p);
            return;

        case 19:
            OperaTextInputEditText edittext = (OperaTextInputEditText)p;
            KProperty<Object>[] delegates = SettingsSearchFragment.delegates;
            // A fresh Handler and a counter starting at zero go to a KeyboardChecker, which runs
            // once immediately. The no-argument Handler constructor binds to the calling thread's
            // Looper, so this case needs a thread that has one.
            Handler handler = new Handler();
            AtomicInteger counter = new AtomicInteger();
            new KeyboardChecker(edittext, counter, handler).run();
            return;

        case 20:
            ContainerHolder containerholder = (ContainerHolder)p;
            ContentController contentcontroller = containerholder.controller;
            // The flag is set before load() runs, so through this path load() is reached at most
            // once per controller, even if the task is posted again.
            if(!contentcontroller.loaded) {
                contentcontroller.loaded = true;
                contentcontroller.load();
            }
            return;

        case 21:
            ListState liststate = (ListState)p;
            // The backing items are cleared before an empty list is submitted, so the stored items
            // and the submitted list both end up empty.
            liststate.items.clear();
            liststate.submitList(Collections.emptyList());
            return;

        case 22:
            UpgradePromotion upgradepromotion = (UpgradePromotion)p;
            PasswordManager passwordmanager = upgradepromotion.passwordManager;
            CallbackDispatcher callbackdispatcher = new CallbackDispatcher(upgradepromotion, 27);
            passwordmanager.getClass();
            N.MNdH5xQ5(callbackdispatcher);
            return;

        case 23:
            ((Tracker)p).reporter.record("startup#core");
            return;

        case 24:
            HostPairingSession hostpairingsession = (HostPairingSession)p;
            // pendingCall is cleared before succeed() runs, so succeed() sees no pending call.
            hostpairingsession.pendingCall = null;
            hostpairingsession.succeed();
            return;

        case 25:
            ObserverRegistry observerregistry = (ObserverRegistry)p;
            // Each pending observer is dispatched and the list is emptied. Only then is the
            // listener given the current states, so it hears of them after every pending dispatch
            // has finished.
            ArrayList observers = observerregistry.pendingObservers;
            for(Observers.Observer observer : (ArrayList<Observers.Observer>)observers)
                Observers.dispatch(observer);
            observers.clear();
            observerregistry.pendingObservers.clear();
            observerregistry.listener.onStatesChanged(observerregistry.states);
            return;

        case 26:
            PersistentCookieStore persistentcookiestore = (PersistentCookieStore)p;
            persistentcookiestore.flush();
            return;

        case 27:
            VpnEnabledIconHandler.onStateChanged((VpnEnabledIconHandler)p);
            return;

        case 28:
            ScrollHighlighter.flash(((VpnInformationDialog)p).views.locationButton);
            return;

        default:
            // Any taskType outside 0 to 28 lands here, so for those values the payload must be a
            // Sampler.
            DeferredTask4 launcher = ((Sampler)p).handler;
            LauncherThread.b.removeCallbacks(launcher);
            return;
        }
    }

}
