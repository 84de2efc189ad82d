/*
 * Routes clicks from many unrelated screens through one listener. Each instance pairs a target
 * object with an integer type, and onClick switches on that type, casts target to the class that
 * branch expects and calls into it. The creator must pass a target of the matching class, or the
 * cast throws ClassCastException. Any type without its own case, including 0, falls into the
 * default branch, which treats target as a folder-chooser row. Every branch returns after its
 * work, so no branch runs into the next.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.browser.RecentlyClosedTabs;
import com.opera.android.browser.RecentlyClosedTabsSheet;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.custom_views.LayoutDirectionViewPager;
import com.opera.android.feed.FeedButtonStrip;
import com.opera.android.feed.PersonalizedNewsAspect;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.VolumeController;
import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.DataCollectionSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.vpn.LocationAdapter;
import com.opera.android.tabui.TabGalleryController;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import kotlin.reflect.KProperty;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Chooses the onClick branch; fixed at construction.
     */
    public final /* synthetic */ int type;
    /**
     * Object the chosen branch casts and acts on; its class must match type.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ClickDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Kind 0, the player library's control view settings click (audio track off), went with the library: no maker in the app.
            case 1:
                // Exports the inspected JSON as a data URL: the JSON is pretty-printed with an
                // indent of 4, escaped slashes are restored, the text is Base64-encoded and a
                // navigation request for it is posted on the event bus.
                JsonInspector inspector = (JsonInspector) this.target;
                String json;
                // JSONException is checked, so it is wrapped in IllegalArgumentException and the
                // click fails without posting anything.
                try {
                    json = inspector.json.toString(4);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                // JSONObject output writes a slash as \/, so the replace turns a value such as
                // a\/b back into a/b. Flag 2 is Base64.NO_WRAP, which keeps the encoded text on
                // one line as a URL needs. getBytes uses the platform default charset.
                EventBus.post(new BrowserNavigator(BrowserNavigator.createRequest("data:application/octet-stream;base64,"
                        + Base64.encodeToString(json.replace("\\/", "/").getBytes(), 2), DeepLinkRouter.Link, false)));
                return;
            case 2:
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                KProperty<Object>[] properties = ScreenFragment.delegatedProperties;
                // The task is built with the view model it acts on and is submitted to that view
                // model's own action queue.
                ScreenViewModel screenViewModel = screenFragment.getScreenViewModel();
                screenViewModel.actions.submit(new ViewModelTask(screenViewModel, 7));
                return;
            case 3:
                RecentlyClosedTabsSheet recentlyClosedTabsSheet = (RecentlyClosedTabsSheet) this.target;
                // Only rows tagged with a ClosedTab act; any other tag, including null, leaves the
                // sheet open. The tab is restored before the sheet is dismissed, and the tab
                // gallery is hidden afterwards only if it is visible.
                Object tag = view.getTag();
                if (tag instanceof RecentlyClosedTabs.ClosedTab) {
                    recentlyClosedTabsSheet.closedTabs.restoreClosedTab((RecentlyClosedTabs.ClosedTab) tag, recentlyClosedTabsSheet.tabsSource, 0, recentlyClosedTabsSheet.listener);
                    recentlyClosedTabsSheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                    TabGalleryController tabGalleryController = recentlyClosedTabsSheet.tabUi;
                    if (tabGalleryController.isVisible) {
                        tabGalleryController.container.hideGallery(true);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                PaymentSheet paymentSheet = (PaymentSheet) this.target;
                // In state 1 the click moves the sheet to state 2; in any other state it cancels.
                if (paymentSheet.state == 1) {
                    paymentSheet.setState(2);
                    // The chosen section takes over the expanded sheet.
                    if (paymentSheet.currentSection != null) {
                        paymentSheet.expandSection(paymentSheet.currentSection);
                    }
                    return;
                }
                // "Cancel": the same call as the header's close button.
                paymentSheet.onCancelled();
                return;
            case 5:
                BubbleController bubbleController = (BubbleController) this.target;
                // Every registered BubbleListener gets onClose before dismiss is called on the
                // bubble.
                ListenerList<BubbleController.BubbleListener> listeners = bubbleController.listeners;
                ListenerList.ListenerIterator listenerIterator = ListenerLists.iterator(listeners, listeners);
                while (listenerIterator.hasNext()) {
                    ((BubbleController.BubbleListener) listenerIterator.next()).onClose();
                }
                bubbleController.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            case 6:
                // The strip's host must be a BrowserAction2. Both kind branches make the same
                // refreshUi(false) call on its activity.
                BrowserAction2 browserAction = (BrowserAction2) ((FeedButtonStrip) this.target).host;
                switch (browserAction.kind) {
                    case 1:
                        int flags = BrowserActivity.DEFAULT_FLAGS;
                        browserAction.activity.refreshUi(false);
                        return;
                    default:
                        int flags2 = BrowserActivity.DEFAULT_FLAGS;
                        browserAction.activity.refreshUi(false);
                        return;
                }
            case 7:
                PersonalizedNewsAspect.PersonalizedNewsViewHolder personalizedNewsViewHolder = (PersonalizedNewsAspect.PersonalizedNewsViewHolder) this.target;
                PersonalizedNewsAspect personalizedNewsAspect = personalizedNewsViewHolder.owner;
                SettingsManager settingsManager = personalizedNewsAspect.settingsManager;
                // When all four boolean preference reads return false, the blocked flag is set to
                // 0, two more int settings are written and pushed content is asked to update.
                // Otherwise the data-collection settings screen opens with the news
                // personalization consents highlighted.
                if (!settingsManager.getBooleanPref("") && !settingsManager.getBooleanPref("") && !settingsManager.getBooleanPref("") && !settingsManager.getBooleanPref("")) {
                    settingsManager.setIntSetting(0, "news_is_blocked_by_personalization_change");
                    settingsManager.setIntSetting(1, "");
                    settingsManager.setIntSetting(1, "");
                    OperaApplication.from(personalizedNewsAspect.activity).getPushedContentHandler().requestUpdate(true, null);
                } else {
                    BrowserActivity browserActivity = personalizedNewsAspect.activity;
                    DataCollectionSettingsFragment dataCollectionSettingsFragment = new DataCollectionSettingsFragment();
                    FragmentRequest.Option[] optionArr = new FragmentRequest.Option[0];
                    FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(dataCollectionSettingsFragment, dataCollectionSettingsFragment.getClass());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DataCollectionSettingsFragment.highlight_news_personalization_consents", true);
                    new FragmentRequest(fragmentTarget, bundle, 2, 4099, null, false, Arrays.asList(optionArr), false).showOn(browserActivity);
                }
                // Both paths then mark the card as accepted, clear personalizedNewsShown, select
                // Level4.LOW and refresh.
                AppendHelper.putBoolean(personalizedNewsAspect.personalizedNewsHandler.preferences.get(), "news_personalized_news_card_accepted", true);
                Level4 level = Level4.LOW;
                personalizedNewsAspect.personalizedNewsShown = false;
                personalizedNewsAspect.personalizedNewsRouter.select(level);
                personalizedNewsAspect.refresh();
                return;
            case 8:
                InteractiveAdViewHolder interactiveAdViewHolder = (InteractiveAdViewHolder) this.target;
                int adFlag = InteractiveAdViewHolder.DEFAULT_FLAG;
                com.opera.android._ads.AdItem adItem = interactiveAdViewHolder.getAdItem();
                // Nothing happens unless the holder has an ad item whose ad content is non-null.
                if (adItem != null) {
                    AdContent adContent = (AdContent) adItem.ad;
                    if (adContent != null) {
                        InteractiveAdViewHolder.WebAppUrlHandler webAppOpener = interactiveAdViewHolder.webAppOpener;
                        // webAppEnabled is true only while click tracking is sent and performClick
                        // runs, and is reset right after.
                        webAppOpener.webAppEnabled = true;
                        AdClickHandler clickHandler = adContent.clickHandler;
                        ArrayUtils.sendClickTracking(clickHandler, 3);
                        clickHandler.performClick();
                        webAppOpener.webAppEnabled = false;
                        return;
                    }
                    return;
                }
                return;
            case 9:
                NewsCarouselHolder newsCarouselHolder = (NewsCarouselHolder) this.target;
                boolean hasTopNews = true;
                // pendingRefresh drops repeated clicks. It is set before the feed is checked and
                // cleared here only when the feed already has a top_news category.
                if (!newsCarouselHolder.pendingRefresh) {
                    newsCarouselHolder.eventSink.onYSync();
                    newsCarouselHolder.pendingRefresh = true;
                    NewsFeedBackend newsFeedBackend = newsCarouselHolder.backend;
                    // A null feed value counts as no top news. For example, categories [local,
                    // top_news] break out of the loop with hasTopNews still true, while [local,
                    // sports] reach the end and set it false.
                    ConversationSnapshot feed = newsFeedBackend.getFeedValue().value;
                    if (feed == null) {
                        hasTopNews = false;
                    } else {
                        Iterator it = feed.entries.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (((Category) it.next()).id.equals("top_news")) {
                                    break;
                                }
                            } else {
                                hasTopNews = false;
                                break;
                            }
                        }
                    }
                    // With top news present, the carousel reselects its current item by that
                    // item's index in the adapter. If nothing is selected, or the item is no
                    // longer in the list (index -1), nothing more happens.
                    if (hasTopNews) {
                        newsCarouselHolder.pendingRefresh = false;
                        LocationList.SelectionListener selectionTracker = newsCarouselHolder.eventBus;
                        LocationItem current = selectionTracker.selectedItem;
                        if (current != null) {
                            LocationList carouselAdapter = selectionTracker.outer;
                            int indexOf = carouselAdapter.items.indexOf(current);
                            if (indexOf != -1) {
                                LocationList.selectAt(carouselAdapter, indexOf);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Without top news the backend is asked to add it, and pendingRefresh stays
                    // true, so later clicks are ignored until something else clears it.
                    newsFeedBackend.addDisplayedItem("top_news");
                    return;
                }
                return;
            case 10:
                VolumeController volumeController = ((MediaPlayerFragment) this.target).playbackController.volume;
                // Acts as a mute toggle: a nonzero volume is saved in volumePercent before 0 is
                // sent, and a zero volume is replaced by the saved value. For example, at 60 the
                // first click saves 60 and sends 0, and the next click sends 60 again.
                int volume = volumeController.getVolume();
                if (volume > 0) {
                    volumeController.volumePercent = volume;
                    volumeController.notifyVolumeChanged(0);
                } else {
                    volumeController.notifyVolumeChanged(volumeController.volumePercent);
                }
                return;
            case 11:
                IntroPagerFragment introPagerFragment = (IntroPagerFragment) this.target;
                LayoutDirectionViewPager layoutDirectionViewPager = introPagerFragment.viewPager;
                // The mapped current position is compared with the last index, count - 1. With 3
                // pages, position 2 ends the intro and any earlier position advances one page.
                if (layoutDirectionViewPager.mapPosition(layoutDirectionViewPager.getCurrentItem()) == layoutDirectionViewPager.getAdapter().getCount() - 1) {
                    introPagerFragment.finished = true;
                    introPagerFragment.finish();
                    List<Fragment> fragments = introPagerFragment.fragmentManager.getFragments();
                    // The night mode settings screen opens unless it is already the top fragment,
                    // so a repeated click does not stack a second copy.
                    if (fragments.isEmpty() || !(fragments.get(fragments.size() - 1) instanceof NightModeSettingsFragment)) {
                        FragmentRequest.forClass(NightModeSettingsFragment.class).showOn(introPagerFragment.getHostActivity());
                        return;
                    }
                    return;
                }
                introPagerFragment.pageNavigator.next();
                return;
            case 12:
                LocationAdapter.FastestServerViewHolder fastestServerViewHolder = (LocationAdapter.FastestServerViewHolder) this.target;
                // Reports the row's stored location to the callback.
                fastestServerViewHolder.callback.onResult(fastestServerViewHolder.location);
                return;
            case 13:
                SettingsNewFragment settingsNewFragment = (SettingsNewFragment) this.target;
                KProperty<Object>[] properties2 = SettingsNewFragment.DELEGATED_PROPERTIES;
                // The settings home's search row.
                ProtectionSettingsPresenter settingsNewViewModel = settingsNewFragment.getSettingsNewViewModel();
                settingsNewViewModel.getHost().openSearchSettings(new int[0]);
                return;
            case 14:
                OptionsFragment optionsFragment = (OptionsFragment) this.target;
                KProperty<Object>[] properties3 = OptionsFragment.delegatedProperties;
                optionsFragment.getViewModel().actions.onAction();
                return;
            case 15:
                ConfirmationFragment confirmationFragment = (ConfirmationFragment) this.target;
                KProperty<Object>[] properties4 = ConfirmationFragment.delegatedProperties;
                ConfirmationViewModel confirmationViewModel = confirmationFragment.getViewModel();
                // The confirmation is accepted before the stats record is made.
                confirmationViewModel.actions.accept();
                confirmationViewModel.stats.record();
                return;
            case 16:
                PersonalDataSettingsFragment personalDataSettingsFragment = (PersonalDataSettingsFragment) this.target;
                kotlin.reflect.KProperty<Object>[] properties5 = PersonalDataSettingsFragment.$$delegatedProperties;
                PersonalDataViewModel personalDataViewModel = personalDataSettingsFragment.getViewModel();
                personalDataViewModel.host.navigate(new int[0]);
                return;
            case 17:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.target;
                KProperty<Object>[] properties6 = SecuritySettingsFragment.delegatedProperties;
                securitySettingsFragment.getViewModel().host.showDetails();
                return;
            case 18:
                ((UriTab) this.target).helper.run();
                return;
            default:
                FolderChooserFragment.FolderViewHolder folderViewHolder = (FolderChooserFragment.FolderViewHolder) this.target;
                FolderChooserFragment folderChooserFragment = folderViewHolder.owner;
                FolderChooserFragment.FolderAdapter folderAdapter = folderChooserFragment.adapter;
                // NO_POSITION means the holder is not bound to an adapter row, so the click is
                // ignored rather than indexing items with -1.
                int position = folderViewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FolderChooserFragment.FolderItem entry = (FolderChooserFragment.FolderItem) folderAdapter.items.get(position);
                // Clicking the selected item moves currentFolder up to its parent. Any other item
                // becomes the current folder, so it must be a FolderNode or the cast throws. The
                // toolbar is updated after the change.
                folderChooserFragment.currentFolder = entry.equals(folderChooserFragment.selectedItem) ? folderChooserFragment.currentFolder.getParent() : (FolderChooserFragment.FolderNode) entry;
                folderChooserFragment.updateToolbar();
                return;
        }
    }
}
