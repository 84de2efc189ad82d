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

/**
 * Runs one of several actions chosen by type. target and argument are cast to the types that
 * branch expects, so a mismatched pair throws ClassCastException when run. Any type outside 0 to
 * 17 takes the proxy branch.
 */
public final class RunnableTask2 implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public RunnableTask2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Stays null and becomes the proxy config when the broadcast carries no extras.
        ProxyChangeListener.a noConfig = null;
        switch (type) {
            // Kinds 0 (RequestBatch), 1 (TrackedEvent/EventQueue), 4 (SurfaceTextureOwner), 5 (FileHandler), 6
            // (RequestController), 9 (BrowserFragment.tabState), 11 (BookmarkNode), 13 (ItemSourceImpl), 14
            // (PendingUpdate/UpdateTask) and 17 (TranslatePreference/TranslateSettings) have no maker in the
            // tree or the first commit: they went with their missing classes.
            case 2: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                // Passing false tells the scheduler the job is done and should not be rescheduled.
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
            case 7: {
                AuthClient.TokenCallback callback = (AuthClient.TokenCallback) target;
                AuthCredentials credentials = (AuthCredentials) argument;
                AuthState state = new AuthState(credentials.token, credentials.secret);
                AuthClient.updateState(callback.this$0, state, null, null);
                return;
            }
            case 8:
                N.MFIUe29u((CreditCard) target, (String) argument);
                return;
            case 10: {
                CrashReporter reporter = (CrashReporter) target;
                Map map = (Map) argument;
                Object lock = CrashReporter.lock;
                CrashUploader uploader = new CrashUploader(reporter);
                try {
                    uploader.open(new URL("127.0.0.1"));
                    uploader.writeFields(map);
                    uploader.finish();
                } catch (IOException e) {
                    // The report is dropped when it cannot be sent.
                } finally {
                    // The uploader is closed on every path, including after a failed send.
                    IoUtils.closeQuietly(uploader);
                }
                return;
            }
            case 12: {
                Provider4 ref = (Provider4) target;
                String deviceId = (String) argument;
                SyncManager manager = (SyncManager) ref.get();
                // Nothing happens below state 2, without a session, or when the device is not in
                // the session.
                if (manager.getPairingState() >= 2) {
                    SyncSession session = manager.getSession();
                    if (session != null && session.devices.containsKey(deviceId)) {
                        SyncSession.Reconnector reconnector = session.reconnector;
                        if (reconnector != null) {
                            // With no reconnect pending, the backoff is reset and one run is
                            // scheduled. With one pending, its delay is set to 0 instead, so no
                            // second run is created.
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
            case 15: {
                OnboardingFragment2.TitleAnimator animator = (OnboardingFragment2.TitleAnimator) target;
                String title = (String) argument;
                // A title that arrives while an animation is set is dropped. Otherwise the text is
                // set and faded to full opacity over 350 ms.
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
            default: {
                ProxyChangeListener listener = (ProxyChangeListener) target;
                Intent intent = (Intent) argument;
                // A missing default proxy maps to a.e. On API 29 and later, a default of localhost
                // with port -1 is not used; the PROXY_INFO extra of the intent is read instead.
                ProxyInfo defaultProxy = ((ConnectivityManager) AppContextHolder.context.getSystemService("connectivity"))
                        .getDefaultProxy();
                ProxyChangeListener.a config;
                if (defaultProxy == null) {
                    config = ProxyChangeListener.a.e;
                } else if (Build.VERSION.SDK_INT >= 29 && "localhost".equals(defaultProxy.getHost())
                        && defaultProxy.getPort() == -1) {
                    BaseBundle extras = intent.getExtras();
                    config = extras != null
                            ? ProxyChangeListener.a.a((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO"))
                            : noConfig;
                } else {
                    config = ProxyChangeListener.a.a(defaultProxy);
                }
                long nativePointer = listener.c;
                // A zero pointer skips both native calls.
                if (nativePointer != 0L) {
                    // A null config takes the native call that carries no proxy fields.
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
