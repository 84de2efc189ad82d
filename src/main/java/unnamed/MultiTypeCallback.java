package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.vpn.VpnSettingsStore;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * One class serving many single-method interfaces. Only the methods that switch on type change
 * behaviour with it; all other methods ignore it.
 */
public final class MultiTypeCallback implements FeatureManager.Callback, CacheStore2.Listener, Bundleable.Creator, ObjectConsumer, DeviceTypes.Provider, ObjectFunction, MultiTypeAdapter.ViewHolderFactory, ActivityCallback3, RemoteMediaController.RequestFactory, Filter2, ContentCache.HandlerFactory {
    public final int type;

    public MultiTypeCallback(int i) {
        this.type = i;
    }

    @Override
    public final void accept2(long j, BrowserActivity browserActivity) {
    }

    @Override
    public final void handle(Object obj) {
        ((PlayerEventHub.PlayerEvents) obj).dispatch();
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).b();
    }

    @Override
    public final Object apply(Object obj) {
        // Advances the cursor and reports whether a row was there, so it returns false once the
        // cursor has moved past the last row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        // The variable i always holds the ID being looked up, so the exception below names the
        // first required child that is missing.
        View inflate = ViewInflater.inflate(viewGroup, com.browser.operb.R.layout.content_carousel_basic, viewGroup, false);
        int i = com.browser.operb.R.id.content_root;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.content_root);
        if (linearLayout != null) {
            i = com.vellatec.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, com.vellatec.R.id.image);
            if (imageView != null) {
                i = com.browser.operb.R.id.subtitle;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.subtitle);
                if (textView != null) {
                    i = com.vellatec.R.id.title;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, com.vellatec.R.id.title);
                    if (textView2 != null) {
                        i = com.browser.operb.R.id.video_length;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.video_length);
                        if (textView3 != null) {
                            InfoBarItem infoBarItem = new InfoBarItem((FrameLayout) inflate, linearLayout, imageView, textView, textView2, textView3);
                            // Clips the image to the view's outline so its content does not draw
                            // outside that shape.
                            imageView.setClipToOutline(true);
                            return new FrameViewHolder.InfoBarViewHolder(infoBarItem);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required children is absent. A broken layout fails
        // here rather than later in binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final String getDeviceType(Context context) {
        // The order matters: television is checked first, then watch, then automotive. Embedded is
        // checked only on API 26 and above. A device matching none of these, such as a phone, gets
        // an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (Build.VERSION.SDK_INT < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch(this.type) {
            case 3:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            default:
                // Every type except 3 reads track selection parameters.
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        // Type 0 registers the report checks. Type 1, created below for the ANR group, starts ANR
        // reporting. Both do nothing when z is false.
        switch(this.type) {
            case 0:
                AppContext appContext = AppContext.INSTANCE;
                // Nothing is registered unless the completion succeeded and the platform check
                // allows it.
                if (z && PlatformChecks.isAllowed()) {
                    FeatureManager convenientReflection = FeatureManager.INSTANCE;
                    FeatureManager.checkFeature(new TypedCallbacks(0), FeatureManager.Feature.CrashReport);
                    FeatureManager.checkFeature(new MultiFunctionDelegate(0), FeatureManager.Feature.ErrorReport);
                    // This instance lands in the default branch of onCompleted when the ANR group
                    // check completes.
                    FeatureManager.checkFeature(new MultiTypeCallback(1), FeatureManager.Feature.AnrReport);
                    return;
                }
                return;
            default:
                if (z) {
                    AtomicBoolean startedFlag = AnrReportManager.started;
                    Class<AnrReportManager> cls = AnrReportManager.class;
                    // The class lock and getAndSet together ensure that reporting and the watchdog
                    // start at most once, even when completions run concurrently.
                    synchronized (cls) {
                        if (!CrashGuard.isCrashing(cls)) {
                            try {
                                // The flag is set before anything starts. A failure below is not
                                // retried on a later completion.
                                if (!AnrReportManager.started.getAndSet(true)) {
                                    AppContext appContext2 = AppContext.INSTANCE;
                                    if (PlatformChecks.isAllowed()) {
                                        // When the platform check fails, only reporting is
                                        // skipped; the watchdog is still scheduled.
                                        AnrReportManager.startReporting();
                                    }
                                    int state = AnrWatchdog.stateCode;
                                    if (!CrashGuard.isCrashing(AnrWatchdog.class)) {
                                        try {
                                            // The first check runs immediately, then every 500 ms.
                                            AnrWatchdog.scheduler.scheduleAtFixedRate(AnrWatchdog.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            // Failures go to CrashGuard and are not rethrown to
                                            // the caller.
                                            CrashGuard.handleThrowable(AnrWatchdog.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th2) {
                                CrashGuard.handleThrowable(cls, th2);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final ContentCache create(Context context) {
        return new VpnSettingsStore();
    }

    @Override
    public final BasePendingResult createRequest(CastChannel castSession) {
        CastLogger logger = RemoteMediaController.logger;
        return castSession.requestStatus();
    }

    @Override
    public final boolean test(Object obj) {
        // Type 11 rejects every item. Any other type matches only a LocationItem whose key is
        // "cur_city_id", and throws ClassCastException for other objects.
        switch(this.type) {
            case 11:
                ChromiumContent chromiumContent = (ChromiumContent) obj;
                return false;
            default:
                return "cur_city_id".equals(((LocationItem) obj).getKey());
        }
    }
}
