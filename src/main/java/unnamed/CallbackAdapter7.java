/*
 * Routes many single-method callback interfaces to one class that holds a target object and an
 * integer kind. Each callback method casts target to the type it needs and forwards the call to
 * it. Only createViewHolder, apply and handle switch on kind; every other method ignores it. A
 * creator must pair the interface it registers this object under with a target of the type that
 * method casts to, since a mismatch surfaces as ClassCastException only when the callback fires.
 * No method keeps state beyond the two final fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android._ads.AdState;
import com.opera.android._ads.AdsCoordinator;
import com.opera.android.bar.AutocompleteHelper;
import com.opera.android.bar.OmniboxSuggestions;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.favorites.FavoritesGrid;
import com.opera.android.feed.FeedPagerAdapter;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.feed.LiveScoreSection;
import com.opera.android.feed.FeedStory;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.media.PipController;
import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequests;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperGalleryController;
import com.opera.android.wallpaper.WallpaperPicker;

import java.util.List;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.Decoder;

/**
 * One object backing many small callbacks; where a method serves several of them, {@link #kind} picks the behaviour.
 */
public final class CallbackAdapter7 implements ViewSetup.Callback, IntentLauncher.Starter, com.google.android.play.core.common.IntentSenderForResultStarter, ResultFunction, Cancellable, AdsCoordinator.ChangeListener, ActionNotifier.Listener, AutocompleteHelper.Callback, ViewHolderSource.Factory, DialogQueue.Listener, FavoritesGrid.Section.Listener, BooleanCallback.Receiver, ValueProvider, FeedRequestKey.KeyFactory2, BindHook.Listener, ClickDispatcher.Listener, PageSelector.Listener, Trigger, ItemFilter2, WallpaperPicker.SelectionFilter, StateCheck, com.opera.android._ads.AdsScrollListener.AdReplaceListener {

    /**
     * createViewHolder builds a card row for 8 and a wallpaper holder otherwise. apply serves the
     * mail sender for 0 and the flow messenger otherwise. handle runs a Runnable2 for 17 and
     * refreshes the media player activity otherwise.
     */
    public final /* synthetic */ int kind;
    /**
     * Receives every forwarded call; no method checks its type before casting.
     */
    public final /* synthetic */ Object target;

    public CallbackAdapter7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object view) {
        // The view gets a click listener of kind 0 bound to this activity, replacing any listener
        // it had.
        Activity activity = (Activity) this.target;
        ((View) view).setOnClickListener(new ActivityClickListener(activity, 0));
    }

    @Override
    public boolean canSelect(int position) {
        WallpaperGalleryController controller = (WallpaperGalleryController) this.target;
        String currentId = controller.wallpaperManager.getCurrentWallpaperId();
        WallpaperAdapter wallpaperAdapter = controller.adapter;
        // Selectable only when the position is not the current wallpaper and the item is a
        // wallpaper, so re-picking the current one is refused.
        return wallpaperAdapter.findPosition(currentId) != position && wallpaperAdapter.getItem(position) instanceof WallpaperAdapter.WallpaperItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 8:
                CardsController cardsController = (CardsController) obj;
                View view = ViewInflater.inflate(viewGroup, R.layout.autofill_cards_settings_item, viewGroup, false);
                // missingId always names the child about to be looked up, so when a lookup returns
                // null the exception reports the first absent one. Children are checked in the
                // order caption, network, status.
                int missingId = R.id.caption;
                StylingTextView captionView = (StylingTextView) ViewFinder.findChild(view, R.id.caption);
                if (captionView != null) {
                    missingId = R.id.network;
                    StylingImageView networkView = (StylingImageView) ViewFinder.findChild(view, R.id.network);
                    if (networkView != null) {
                        missingId = R.id.status;
                        StylingTextView statusView = (StylingTextView) ViewFinder.findChild(view, R.id.status);
                        if (statusView != null) {
                            // CardHolder is an inner class of CardsController and is created
                            // through that instance. The root view is cast to
                            // LayoutDirectionLinearLayout, so a layout with another root type
                            // throws.
                            return cardsController.new CardHolder(new CardsItemBinding((LayoutDirectionLinearLayout) view, captionView, networkView, statusView, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) obj;
                // getClass() is called only for its null check: a null adapter throws
                // NullPointerException here, before any field is read. The same call serves this
                // purpose in the other methods.
                wallpaperAdapter.getClass();
                Context context = viewGroup.getContext();
                WallpaperAdapter.Listener itemListener = wallpaperAdapter.listener;
                com.opera.android.wallpaper.WallpaperLoader.Host thumbnails = wallpaperAdapter.host;
                // Each holder gets the adapter's own config, loader host and listener objects, so
                // all holders of one adapter share them.
                return new WallpaperAdapter.ThemeViewHolder(context, wallpaperAdapter.config, thumbnails, itemListener);
        }
    }

    @Override
    public void cancel() {
        ((CancellationSignal) this.target).cancel();
    }

    /**
     * Only the IntentSender and request code reach the fragment; the fill-in intent, flag values
     * and options are replaced with null and zeros.
     */
    @Override
    public void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        ((Fragment) this.target).startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
    }

    /** The split install's confirmation dialog starter: the same as startIntentSender. */
    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        startIntentSender(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public Object apply(Object obj) {
        // Both branches return null, so the function is used only for its side effects.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MailSender sender = (MailSender) target;
                List list = (List) obj;
                // A null list finishes the sender as not completed, with no work queued.
                if (list == null) {
                    sender.finish(false);
                    return null;
                }
                sender.getClass();
                // A present list is wrapped with the sender in a ResultHandler4 of kind 2 and
                // loaded through the sender's storage. That storage must be an OfflinePageManager
                // for the cast to succeed.
                ResultHandler4 handler = new ResultHandler4(sender, 2, list);
                ((OfflinePageManager) sender.storage).load(handler);
                return null;
            default:
                FlowMessenger flowMessenger = (FlowMessenger) target;
                Integer count = (Integer) obj;
                flowMessenger.getClass();
                // A null count is ignored; any other value goes to notifyStatus with 1 as the
                // second argument.
                if (count == null) {
                    return null;
                }
                flowMessenger.notifyStatus(count, 1);
                return null;
        }
    }

    // The player library's decoder scoring (RegexHelper.Scorer.score: 1 when a decoder supports the format, 0 when not, -1 when the query fails) went with the library: no maker in the app.

    @Override
    public void onChanged(int position) {
        // The position argument is not used: every change refreshes the whole fragment.
        SaveAsPdfFragment2 saveAsPdfFragment2 = (SaveAsPdfFragment2) this.target;
        saveAsPdfFragment2.refresh();
    }

    @Override
    public void execute() {
        ((DownloadItem2) this.target).update();
    }

    @Override
    public boolean check() {
        return ((SuggestionsController) this.target).host.model.isVisible();
    }

    // The player library's is-playing event to its listeners (EventInvoker.invoke) went with the library: no maker in the app.

    @Override
    public FeedRequestKey create(StringHolder stringHolder) {
        LiveScoreSection liveScoreSection = (LiveScoreSection) this.target;
        liveScoreSection.getClass();
        FeedItem feedItem = (FeedItem) stringHolder;
        // Only sponsored items, or items for which LiveScoreSection.count(item, true) is not 0,
        // get a key, built with the section's pageId; every other item yields null. The holder
        // passed in must be a FeedItem.
        if ((feedItem instanceof SponsoredFeedItem) || LiveScoreSection.count(feedItem, true) != 0) {
            return FeedRequestFactory.create(feedItem, liveScoreSection.pageId);
        }
        return null;
    }

    @Override
    public void onResult(boolean enabled) {
        boolean complete;
        String url = (String) this.target;
        // With enabled false nothing happens. Otherwise the URL is parsed and saved under its key
        // only when both name and value were found.
        if (enabled) {
            try {
                // Any exception from parsing or saving is caught and dropped, so a URL that cannot
                // be parsed leaves nothing saved and the caller sees no error.
                UrlParts urlParts = new UrlParts(url);
                if (urlParts.name == null || urlParts.value == null) {
                    complete = false;
                } else {
                    complete = true;
                }
                if (complete) {
                    ViewFinder.save(urlParts.key, urlParts.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void handle() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 17:
                ((Runnable2) obj).execute();
                return;
            default:
                MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) obj;
                // The refresh runs only while the activity has a controller; without one the call
                // has no effect.
                if (mediaPlayerActivity.controller != null) {
                    mediaPlayerActivity.refreshState();
                    return;
                }
                return;
        }
    }

    // The player library's fixed DRM session manager provider (SessionProvider.get) went with the library: no maker in the app.

    @Override
    public Object getValue() {
        return ((VpnIconTinter) this.target).activeColor;
    }

    @Override
    public void onDismissed(UiRequests.Request request, String reason) {
        // When a listener is set, the dismissed request is dropped from its requests; the reason
        // is not read. The listener is cast to MediaPlayerFullscreenFragment.RequestTracker, so a
        // listener of another type throws.
        PipController.Listener listener = ((PipController) this.target).listener;
        if (listener != null) {
            ((MediaPlayerFullscreenFragment.RequestTracker) listener).requests.remove(request);
        }
    }

    /**
     * Only the new state is stored on the holder; the previous one is ignored.
     */
    @Override
    public void onStateChanged(AdState previous, AdState current) {
        ((AdsCoordinator.Slot.Holder) this.target).state = current;
    }

    @Override
    public void onBound(RecyclerView.ViewHolder holder) {
        FeedPagerAdapter feedPagerAdapter = (FeedPagerAdapter) this.target;
        feedPagerAdapter.getClass();
        // Holders of other types are skipped; an ItemViewHolder2 is passed to forEachPage wrapped
        // in a ResultRouter of kind 6.
        if (holder instanceof ItemViewHolder2) {
            ItemViewHolder2 viewHolder = (ItemViewHolder2) holder;
            feedPagerAdapter.forEachPage(new ResultRouter(viewHolder, 6));
        }
    }

    @Override
    public void run(String title, String url, int rank) {
        OmniboxSuggestions.Query.Collector collector = (OmniboxSuggestions.Query.Collector) this.target;
        collector.getClass();
        // An item is added only when both title and url are present, yet flush is called either
        // way, including for an incomplete entry.
        if (title != null && url != null) {
            collector.items.add(new SuggestionItem(title, url, rank));
        }
        collector.flush();
    }

    @Override
    public boolean test(Object entry) {
        // Matching uses the story's equals against the entry, which must be a FeedEntry or the
        // cast throws.
        return ((FeedStory) this.target).equals((FeedEntry) entry);
    }

    /** Kind 6: an ad group's fill (FillTask) swapped its queued item; the fresh item is the fill's pending ad. */
    @Override
    public void onReplaced(com.opera.android._ads.AdItem oldAd, com.opera.android._ads.AdItem newAd) {
        ((com.opera.android._ads.AdsScrollListener.AdGroup.FillTask) this.target).pendingAd = newAd;
    }
}
