/*
 * A single Runnable that carries out one of nineteen unrelated actions, picked by the type code
 * passed to the constructor. Each case casts target and argument to the types it expects. Types 0
 * to 17 each have a case, and any other value falls to the proxy-change handling at the end. A
 * type paired with the wrong objects therefore fails with ClassCastException only when run, not
 * when built.
 */
package unnamed;

import J.N;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;
import android.widget.TextView;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;
import com.browser.operb.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.opera.android.account.auth.AuthClient;
import com.opera.android.autofill.CreditCard;
import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.Tab;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.crashhandler.CrashUploader;
import com.opera.android.favorites.FavoriteDuplicator;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncSession;
import com.opera.api.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.chromium.net.ProxyChangeListener;

public final class RunnableTask2 implements Runnable {

    public final int type;
    /**
     * The object the chosen case acts on, and its input. Their runtime types must match what that
     * case casts them to.
     */
    public final Object target;
    public final Object argument;

    public RunnableTask2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ProxyChangeListener.a noConfig = null;
        switch (type) {
            case 0: {
                ArrayList list = (ArrayList) target;
                RequestBatch batch = (RequestBatch) argument;
                // Each pair's first element is called with its second. Only after every response
                // is delivered are the batch callbacks told the batch completed.
                for (Pair pair : (ArrayList<Pair>) list) {
                    ((GraphRequest.b) pair.first).a((GraphResponse) pair.second);
                }
                for (RequestBatch.Callback callback : batch.callbacks) {
                    callback.onBatchCompleted();
                }
                return;
            }
            case 1: {
                TokenAppIdPair pair = (TokenAppIdPair) target;
                TrackedEvent event = (TrackedEvent) argument;
                int marker = EventQueue.marker;
                // Storage is skipped once CrashGuard reports EventQueue as crashing. Any Throwable
                // thrown while storing is handed to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(EventQueue.class)) {
                    try {
                        EventStore.add(pair, event);
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(EventQueue.class, e);
                    }
                }
                return;
            }
            case 2: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                // Passing false tells the scheduler the job needs no rescheduling.
                service.jobFinished(parameters, false);
                return;
            }
            case 3: {
                MediaEventListener.ListenerHolder holder = (MediaEventListener.ListenerHolder) target;
                String event = (String) argument;
                int sdkInt = PlatformUtil.SDK_INT;
                holder.listener.onDecoderReleased(event);
                return;
            }
            case 4: {
                SurfaceTextureOwner owner = (SurfaceTextureOwner) target;
                SurfaceTexture texture = (SurfaceTexture) argument;
                SurfaceTexture oldTexture = owner.surfaceTexture;
                Surface oldSurface = owner.surface;
                // The new Surface wraps the incoming texture. Listeners hear of it before the old
                // texture and surface are released, so they can switch over first. A null old
                // value, as on the first call, is skipped.
                Surface surface = new Surface(texture);
                owner.surfaceTexture = texture;
                owner.surface = surface;
                for (SurfaceTextureOwner.Listener listener : owner.listeners) {
                    listener.onSurfaceChanged(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 5: {
                FileHandler handler = (FileHandler) target;
                File file = (File) argument;
                handler.handle(file);
                return;
            }
            case 6: {
                RequestController.FailureCallback callback = (RequestController.FailureCallback) target;
                // The argument must be an IOException, or the cast fails. Failure handling then
                // goes to the owning controller.
                Throwable error = (IOException) argument;
                error.getMessage();
                callback.this$0.handleFailure();
                return;
            }
            case 7: {
                AuthClient.TokenCallback callback = (AuthClient.TokenCallback) target;
                AuthCredentials credentials = (AuthCredentials) argument;
                // A fresh AuthState built from the credentials' token and secret replaces the
                // client's state, with the other two arguments passed as null.
                AuthState state = new AuthState(credentials.token, credentials.secret);
                AuthClient.updateState(callback.this$0, state, null, null);
                return;
            }
            case 8:
                N.MFIUe29u((CreditCard) target, (String) argument);
                return;
            case 9: {
                BrowserFragment fragment = (BrowserFragment) target;
                ((Tab) argument).setState(fragment.tabState);
                // updateTabState(false) runs only after the tab has taken the fragment's tabState.
                fragment.updateTabState(false);
                return;
            }
            case 10: {
                CrashReporter reporter = (CrashReporter) target;
                Map map = (Map) argument;
                Object lock = CrashReporter.lock;
                // The upload runs open, writeFields and finish in that order. The finally block
                // closes the uploader whether or not any step threw.
                CrashUploader uploader = new CrashUploader(reporter);
                try {
                    uploader.open(new URL("127.0.0.1"));
                    uploader.writeFields(map);
                    uploader.finish();
                } catch (IOException e) {
                    // The report is dropped when it cannot be sent.
                } finally {
                    IoUtils.closeQuietly(uploader);
                }
                return;
            }
            case 11: {
                FavoriteDuplicator duplicator = (FavoriteDuplicator) target;
                FavoriteItem favorite = (FavoriteItem) argument;
                // The favorite is copied as a new bookmark with id -1 into the model's default
                // folder.
                SimpleBookmarkItem item = SimpleBookmarkItem.create(-1L, favorite.getTitle(), favorite.getUrl());
                BookmarkModel model = duplicator.bookmarkModel;
                BookmarkFolder folder = ((BookmarkStorage) model).getDefaultFolder();
                BookmarkItem added = BookmarkStorage.addBookmark(item, folder);
                long id = favorite.getId();
                LazyRef prefs = duplicator.prefs;
                String ids = ((SharedPreferences) prefs.get()).getString("duped_ids", "");
                // The id is appended to the space-separated duped_ids preference. With "" stored
                // and id 5 it becomes "5", and a later id 7 makes "5 7".
                String updated = ids.isEmpty() ? Long.toString(id) : ids + " " + id;
                PrefsUtil.putString((SharedPreferences) prefs.get(), "duped_ids", updated);
                return;
            }
            case 12: {
                Provider4 ref = (Provider4) target;
                String deviceId = (String) argument;
                SyncManager manager = (SyncManager) ref.get();
                // Acts only when the pairing state is at least 2 and the session knows the device.
                // A reconnector with nothing pending gets its backoff reset and a new reconnect
                // scheduled. One already pending just has its delay set to 0. With no reconnector,
                // the session's connection is scheduled with null.
                if (manager.getPairingState() >= 2) {
                    SyncSession session = manager.getSession();
                    if (session != null && session.devices.containsKey(deviceId)) {
                        SyncSession.Reconnector reconnector = session.reconnector;
                        if (reconnector != null) {
                            if (reconnector.pending == null) {
                                reconnector.backoff.reset();
                                reconnector.pending = reconnector.this$0.connection.schedule(new ReconnectRunnable(reconnector, 15));
                            } else {
                                reconnector.delay = 0L;
                            }
                        } else {
                            session.connection.schedule(null);
                        }
                    }
                }
                return;
            }
            case 13: {
                ItemStateController controller = (ItemStateController) target;
                ItemSource source = (ItemSource) argument;
                // The view is updated only on the first call or when hasItems flips. After true,
                // another true is ignored, and a later false pushes false.
                boolean hasItems = !((ItemSourceImpl) source).store.getItems().isEmpty();
                EmptyStateRelay.Cache cache = controller.stateListener;
                if (!cache.initialized || hasItems != cache.hasItems) {
                    cache.initialized = true;
                    cache.hasItems = hasItems;
                    cache.owner.view.setHasItems(hasItems);
                }
                return;
            }
            case 14: {
                PendingUpdate update = (PendingUpdate) target;
                UpdatePayload payload = (UpdatePayload) argument;
                UpdateHandler handler = update.handler;
                // The payload goes to the service's executor as an UpdateTask, so it runs there
                // rather than on this thread.
                handler.host.service.getExecutor().submit(new UpdateTask(handler, payload));
                return;
            }
            case 15: {
                OnboardingFragment2.TitleAnimator animator = (OnboardingFragment2.TitleAnimator) target;
                String title = (String) argument;
                // A new title is applied only when no animation is running, so one arriving
                // mid-animation is dropped. Otherwise the text is set and alpha animates to 1 over
                // 350 ms, with FadeEndAction run at the end.
                if (animator.animator == null) {
                    TextView textView = animator.textView;
                    textView.setText(title);
                    (animator.animator = textView.animate()).setDuration(350L).withEndAction(new FadeEndAction(animator, 3)).alpha(1.0F).start();
                }
                return;
            }
            case 16:
                ((Callback) target).onResult((DeviceRepository.DeviceCredentials) argument);
                return;
            case 17: {
                TranslatePreference preference = (TranslatePreference) target;
                String site = (String) argument;
                TranslateController controller = preference.controller;
                LanguageRepository2 settings = controller.settings;
                // enabled is read before translation is switched on below. So when translation was
                // off, the site is always added rather than removed.
                boolean enabled = settings.isEnabled();
                LanguageRepository2 currentSettings = controller.settings;
                if (!currentSettings.isEnabled()) {
                    // If translation is off, it is turned on by setting
                    // translate_web_pages_enabled to 1. The built state is applied only when
                    // translation is available and now enabled.
                    currentSettings.translatePrefs.setIntSetting(1, "translate_web_pages_enabled");
                    TranslateState state = currentSettings.buildState(true);
                    if (LanguageRepository2.isTranslateAvailable(currentSettings.context) && currentSettings.isEnabled()) {
                        currentSettings.applyState(state, 1, false);
                    }
                }
                SiteList siteList = settings.siteList;
                // A site that is already excluded while translation was on is removed from the
                // list. Otherwise it is added, the preference view is refreshed, and a snackbar
                // offers an UndoTask for the addition.
                if (enabled && controller.isSiteExcluded(site)) {
                    RemoveSiteTask removeTask = new RemoveSiteTask(siteList, 9, site);
                    siteList.executor.execute(removeTask);
                } else {
                    AddSiteTask addTask = new AddSiteTask(siteList, 6, site);
                    siteList.executor.execute(addTask);
                    TranslatePreference view = controller.view;
                    view.enqueue(new RefreshTask(view, 4));
                    UndoTask undoTask = new UndoTask(controller, 6, site);
                    controller.snackbar.show(R.string.site_will_never_be_translated, null, undoTask);
                }
                return;
            }
            default: {
                ProxyChangeListener listener = (ProxyChangeListener) target;
                Intent intent = (Intent) argument;
                // Proxy settings come from the system default proxy, not the intent, except in the
                // localhost branch below.
                ProxyInfo defaultProxy = ((ConnectivityManager) AppContextHolder.context.getSystemService("connectivity"))
                        .getDefaultProxy();
                ProxyChangeListener.a config;
                // With no default proxy, ProxyChangeListener.a.e is used. On Android Q and later,
                // a localhost proxy with port -1 makes the config come from the intent's
                // PROXY_INFO extra instead. If the intent has no extras, the config stays null.
                if (defaultProxy == null) {
                    config = ProxyChangeListener.a.e;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "localhost".equals(defaultProxy.getHost())
                        && defaultProxy.getPort() == -1) {
                    BaseBundle extras = intent.getExtras();
                    config = extras != null
                            ? ProxyChangeListener.a.a((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO"))
                            : noConfig;
                } else {
                    config = ProxyChangeListener.a.a(defaultProxy);
                }
                long nativePointer = listener.c;
                // Nothing is forwarded when listener.c is 0. Otherwise a non-null config's four
                // fields go to N.MyoFZt$2, and a null config calls N.MCIk73GZ instead.
                if (nativePointer != 0L) {
                    if (config != null) {
                        N.MyoFZt$2(nativePointer, listener, config.a, config.b, config.c, config.d);
                    } else {
                        N.MCIk73GZ(nativePointer, listener);
                    }
                }
                return;
            }
        }
    }
}
