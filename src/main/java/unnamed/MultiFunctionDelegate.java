package unnamed;

import J.N;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LoggingProperties;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.settings.StatusButton;
import com.opera.api.Callback;

import java.util.TreeMap;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import com.google.android.exoplayer2.util.Assertions;
import androidx.lifecycle.LifecycleOwner;
import unnamed.EntryCounter.Filters;

/**
 * One object stands in for many single-method interfaces. Only apply and bind read kind; every
 * other method behaves the same for any kind.
 */
public final class MultiFunctionDelegate
        implements com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.Bundleable.Creator, AsyncResult.Callback, Transformer,
        Converter2, com.opera.android._ads.FrequencyLimiter.TimeSource, MultiTypeAdapter.ItemBinder,
        ContentCache.HandlerFactory, com.opera.android.feed.FeedRequestKey.KeyFactory2,
        com.opera.android.live_score.LiveScoreListener.Factory, Filter2,
        com.opera.android.wallet.ens.RpcResolver.CallbackAdapter, WebContentsImpl.c, ErrorListener {
    // Selects which of the merged implementations this instance performs.
    public final int kind;

    public MultiFunctionDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 13: the listener of LiveScoreModule, the live score set of a device without live scores
     * (its repository never loads and holds no matches), so there is nothing for it to act on.
     */
    @Override
    public final com.opera.android.live_score.LiveScoreListener create(LifecycleOwner owner) {
        return new com.opera.android.live_score.LiveScoreListener() {
            @Override public void onRetry() {}
            @Override public void onViewStateChanged(int count) {}
            @Override public void onOpenUri(android.net.Uri uri) {}
            @Override public void onNotificationToggle(boolean enabled) {}
            @Override public void onRefresh() {}
            @Override public void showDetails(FeedCard match, ResultCallback10 callback) {}
            @Override public void onOpenSponsor(android.net.Uri uri) {}
            @Override public void onMatchClicked(FeedCard match) {}
            @Override public void onOptOut() {}
        };
    }

    @Override
    public final void dispatch(Object listener) {
        ((VastAdController.BreakListener) listener).onBreakDone();
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 7 always returns null. Any other kind wraps obj in a ViewWrapper, so obj must then
        // be a View. (Kind 1, the transport library's cursor count read, went with the library.)
        switch (this.kind) {
            case 7:
                ChromiumContent content = (ChromiumContent) obj;
                TreeMap treeMap = com.opera.android.BrowserActivity2.themeIncognitoMap;
                return null;
            default:
                return new ViewWrapper2((View) obj);
        }
    }

    /** The ad frequency limiter's clock (FrequencyLimiter.TimeSource). */
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

    @Override
    public final ValueCallback adapt(Callback callback) {
        // The transport's answer is handed to the callback on the main thread.
        return value -> com.opera.android.utilities.MainThread.post(() -> callback.onResult2(value));
    }

    @Override
    public final void onError(Exception exc) {
        String message = "mClient.requestLocationUpdates() " + exc;
        LoggingProperties.DisableLogging();
        String error = "Failed to request location updates: " + exc.toString();
        android.util.Log.e("LocationProvider", String.format("newErrorAvailable %s", error));
        N.M8Iz7Ptw(error);
    }

    // The platform library's minimum SDK version reader (minSdkVersion(Context)) went with the library: no maker in the app.

    @Override
    public final com.opera.android.feed.FeedRequestKey create(StringHolder stringHolder) {
        // This factory path always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Should never be called");
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder builder =
                new com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder();
        // An absent start defaults to 0, and any start must be non-negative.
        long start = bundle.getLong(Integer.toString(0, Character.MAX_RADIX), 0L);
        Assertions.checkArgument(start >= 0);
        builder.setStartPositionMs(start);
        // An absent end defaults to Long.MIN_VALUE. That is the only negative end the check
        // accepts.
        long end = bundle.getLong(Integer.toString(1, Character.MAX_RADIX), Long.MIN_VALUE);
        Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0);
        builder.setEndPositionMs(end);
        // The three flags default to false when absent.
        builder.setRelativeToLiveWindow(bundle.getBoolean(Integer.toString(2, Character.MAX_RADIX), false));
        builder.setRelativeToDefaultPosition(bundle.getBoolean(Integer.toString(3, Character.MAX_RADIX), false));
        builder.setStartsAtKeyFrame(bundle.getBoolean(Integer.toString(4, Character.MAX_RADIX), false));
        return builder.buildClippingProperties();
    }

    @Override
    public final void bind(Object obj, RecyclerView.ViewHolder holder) {
        // Kinds 9 and 16 bind a status button. Every other kind only casts its arguments, so a
        // mismatched item or holder still fails with ClassCastException.
        switch (this.kind) {
            case 9:
                FilterItem filterItem = (FilterItem) obj;
                SwipeDeleteAdapter.SwipeViewHolder swipeViewHolder = (SwipeDeleteAdapter.SwipeViewHolder) holder;
                RootViewProvider binding = swipeViewHolder.binding;
                // The site is the row's caption, its user name the status.
                ((StatusButton) binding.view).setCaption(filterItem.name);
                ((StatusButton) binding.view).setStatus(filterItem.subtitle);
                StatusButton statusButton = (StatusButton) binding.view;
                statusButton.setState(filterItem.state);
                // The click listener is set on every bind, so a recycled holder acts on the item
                // it currently shows.
                statusButton.setOnClickListener(new ClickAction(swipeViewHolder.outer, 1, filterItem));
                return;
            case 16:
                LinkTarget linkTarget = (LinkTarget) obj;
                StatusAdapter.StatusButtonHolder statusButtonHolder = (StatusAdapter.StatusButtonHolder) holder;
                StatusButton statusButton2 = statusButtonHolder.binding.root;
                statusButton2.setCaption(linkTarget.caption);
                statusButton2.setStatus(statusButton2.getContext().getString(linkTarget.statusRes));
                statusButton2.setOnClickListener(new ClickAction(statusButtonHolder.outer, 5, linkTarget));
                return;
            default:
                com.opera.android.wallpaper.WallpaperAdapter.AddItem addItem =
                        (com.opera.android.wallpaper.WallpaperAdapter.AddItem) obj;
                com.opera.android.wallpaper.WallpaperAdapter.AddSmallViewHolder addSmallViewHolder =
                        (com.opera.android.wallpaper.WallpaperAdapter.AddSmallViewHolder) holder;
                return;
        }
    }

    @Override
    public final ContentCache create(Context context) {
        return new DefaultContentCache();
    }

    // The play services API call (ApiCalls.Call.execute) went with the library: no maker in the app.

    @Override
    public final boolean test(Object obj) {
        // A null state passes. Otherwise the test fails while anything is pending or once three or
        // more entries are counted.
        QueryState state = (QueryState) obj;
        if (state != null) {
            if (!state.pending.isEmpty()) {
                return false;
            }
            EntryCounter counter = state.counter;
            // The count is recomputed lazily once it has been marked dirty.
            if (counter.dirty) {
                counter.count = counter.collect(Filters.ALL).size();
                counter.dirty = false;
            }
            // For example, a count of 2 passes and a count of 3 fails.
            if (counter.count >= 3L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invoke(Object listener) {
        // The player's seek was processed; the library reports it as the seek's position
        // discontinuity (its onSeekProcessed is gone).
        ((com.google.android.exoplayer2.Player.Listener) listener).onPositionDiscontinuity(
                com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SEEK);
    }

    @Override
    public final Object m(WebContents webContents) {
        return new GestureListenerManagerImpl(webContents);
    }

    // The social SDK's error report upload (FeatureManager.Callback.onCompleted) went with the SDK: no maker in the app.
}
