/*
 * Routes one asynchronous result to one of many unrelated handlers. The constructor fixes a kind
 * number and a target object; onResult2 switches on kind, casts target and value to the types that
 * branch expects, and acts on them. A kind paired with a target or value of the wrong type fails
 * with ClassCastException only when a result arrives, so creators must pass matching pairs. Kind
 * 20 merges suggested-site sources, while kinds 1, 7 and 22 update state before notifying. Any
 * kind without its own case falls to the pairing-session default.
 */
package unnamed;

import org.chromium.base.ObserverList;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.chip.Chip;
import com.opera.android.FragmentRequest;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedPagerAdapter;
import com.opera.android.feed.NotificationsSuggestionAspect;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.firebase.PushManager;
import com.opera.android.firebase.TokenSync;
import com.opera.android.flow.FlowAdapter;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.settings.AuthSettingsController;
import com.opera.android.settings.ExternalAppsSettingsFragment;
import com.opera.android.settings.vpn.LocationAdapter;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingStep;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class CallbackDispatcher2 implements Callback {
  /**
   * Selects the branch in onResult2. It is final, so one instance always handles its results the
   * same way.
   */
  public final int kind;
  /**
   * Object the chosen branch casts and acts on; its required type depends on kind.
   */
  public final Object target;

  public CallbackDispatcher2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onResult2(Object value) {
    switch (kind) {
      // Kind 0: the value must be a String, which is passed to the target request's loadAd.
      case 0:
        ((AdxAdsProvider.AdxRequest) target).loadAd((String) value);
        return;
      case 1:
        {
          PaymentData model = (PaymentData) target;
          List<CreditCard> cards = (List<CreditCard>) value;
          // The cards are stored before anyone is notified, so the pending callback and every
          // observer see the same list.
          model.creditCards = cards;
          Callback<List<CreditCard>> callback = model.pendingCallback;
          // The pending callback is one-shot: it gets the cards once and is then cleared, so later
          // results reach only observers. A null field means nobody was waiting.
          if (callback != null) {
            callback.onResult2(cards);
            model.pendingCallback = null;
          }
          ObserverList<PaymentData.CardsListener> observers = model.cardObservers;
          Iterator iterator = observers.iterator();
          while (iterator.hasNext()) {
            ((PaymentData.CardsListener) iterator.next()).onCardsChanged(model.creditCards);
          }
          return;
        }
      case 2:
        {
          Runnable task = (Runnable) target;
          // The Boolean result is read but not used; the task runs whatever it says.
          Boolean result = (Boolean) value;
          task.run();
          return;
        }
      case 3:
        {
          NotificationsSuggestionAspect aspect = (NotificationsSuggestionAspect) target;
          // The value is ignored; any result just refreshes the aspect.
          aspect.refresh();
          return;
        }
      case 4:
        {
          FeedPagerAdapter adapter = (FeedPagerAdapter) target;
          FeedPage page = (FeedPage) value;
          // Pushes the adapter's current active state (a shown, resumed start page) to the
          // page's cards.
          boolean isActive = adapter.visible && adapter.resumed;
          page.setActive(isActive);
          return;
        }
      case 5:
        SyncHintCard.enableSyncWithPassword(
            (SyncHintCard) target, ((Boolean) value).booleanValue());
        return;
      // The Boolean value becomes the view's enabled state directly; a null value would throw when
      // unboxed.
      case 6:
        ((View) target).setEnabled(((Boolean) value).booleanValue());
        return;
      case 7:
        {
          PushManager.PushChannel channel = (PushManager.PushChannel) target;
          // The SharedPreferences value is not used further; this branch acts only on channel
          // state.
          SharedPreferences prefs = (SharedPreferences) value;
          TokenSync syn = channel.getSyncer();
          // Topics are synced only while the channel is not marked dirty.
          if (!channel.dirty) {
            channel.syncTopics(syn);
          }
          Boolean pendingEnabled = channel.pendingEnabled;
          // A pending enabled state is applied once. The field is cleared before setEnabled runs,
          // so code reached from setEnabled finds it null.
          if (pendingEnabled != null) {
            channel.pendingEnabled = null;
            channel.setEnabled(pendingEnabled.booleanValue());
          }
          return;
        }
      case 8:
        {
          FlowAdapter flow = (FlowAdapter) target;
          String url = (String) value;
          BrowserNavigator.NavigationRequest request =
              BrowserNavigator.createRequest(url, DeepLinkRouter.MyFlow, false);
          request.setUserInitiated(true);
          // The request for the value's url is marked user initiated and opens in the same mode as
          // the last active tab. It is then handed to postNewTask; the target adapter itself is
          // not used.
          request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
          NewsFeedUtils.postNewTask(request);
          return;
        }
      case 9:
        SendToMyFlow.handleResult((SendToMyFlow) target, (Boolean) value);
        return;
      case 10:
        {
          okhttp3.CertificatePinner.Builder builder =
              (okhttp3.CertificatePinner.Builder) target;
          ServiceEndpoint connectionSpec = (ServiceEndpoint) value;
          // Each pin hash of the endpoint becomes one pin for the endpoint's host, with a sha256/
          // prefix: hash abc on host h yields Pin(h, "sha256/abc"). An endpoint with no hashes
          // adds nothing.
          ListIterator iterator = connectionSpec.pinHashes.listIterator(0);
          while (iterator.hasNext()) {
            String[] hashes = {Strings.concat("sha256/", (String) iterator.next())};
            String pin = hashes[0];
            String domain = connectionSpec.host;
            builder.getPins().add(new okhttp3.CertificatePinner.Pin(domain, pin));
          }
          return;
        }
      case 11:
        {
          NotificationPermissionPrompt callback = (NotificationPermissionPrompt) target;
          // Only a true answer grants notification permission for the stored origin and embedding
          // origin; false changes nothing here.
          if (((Boolean) value).booleanValue()) {
            PermissionManager.instance
                .setPermission(
                    callback.origin,
                    callback.embeddingOrigin,
                    PermissionType.NOTIFICATIONS,
                    Permission.GRANTED,
                    true);
          }
          return;
        }
      case 12:
        {
          AccountSyncState state = (AccountSyncState) target;
          SyncStateHost.Action s = (SyncStateHost.Action) value;
          // The value is an action object that applies its own change to the target state.
          s.apply(state);
          return;
        }
      case 13:
        {
          PlayStoreLink adapter = (PlayStoreLink) target;
          View view = (View) value;
          Context context = view.getContext();
          Intent intent =
              new Intent("android.intent.action.VIEW")
                  .setData(Uri.parse("https://play.google.com/store"))
                  .setPackage("111com.android.vending")
                  .putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);
          // A missing handler for the view intent is caught and ignored, so the request does
          // nothing instead of crashing.
          try {
            context.startActivity(intent);
          } catch (ActivityNotFoundException e) {
          }
          return;
        }
      case 14:
        ItemsPresenter.onItemsLoaded((ItemsPresenter) target, (List) value);
        return;
      case 15:
        {
          // Only whether the list is empty matters. With cards present the user must pass the
          // unlock dialog; otherwise authentication counts as already passed.
          boolean hasCards = !((List) value).isEmpty();
          AutofillAuthResultHandler pending = (AutofillAuthResultHandler) target;
          Context context = pending.context;
          BiometricChecker.Listener checker = pending.checker;
          Runnable success = pending.onSuccess;
          if (hasCards) {
            new AuthSettingsController.CallbackAuthDialog(
                    context, R.string.cards_unlock_description, checker, success)
                .show();
          } else {
            // Without cards, the checker is told authentication succeeded and the success runnable
            // runs if one was given.
            checker.onAuthenticated();
            if (success != null) {
              success.run();
            }
          }
          return;
        }
      case 16:
        {
          ExternalAppsSettingsFragment fragment = (ExternalAppsSettingsFragment) target;
          String origin = (String) value;
          FragmentRequest.forFragmentWithId(new SitePermissionsFragment(origin), 4099)
              .showOn(fragment.requireContext());
          return;
        }
      case 17:
        {
          LocationAdapter fragment = (LocationAdapter) target;
          VpnLocation region = (VpnLocation) value;
          fragment.showMenu(fragment.context, region);
          return;
        }
      case 18:
        {
          DelayedLaunchFragment fragment = (DelayedLaunchFragment) target;
          // The string value is ignored; any result reports the launch as cancelled.
          String s = (String) value;
          fragment.getListener().onLaunchCancelled();
          return;
        }
      case 20:
        {
          SuggestedSitesModel viewModel = (SuggestedSitesModel) target;
          CategoryLists all = (CategoryLists) value;
          List<CachedEndpoint> serverSites = all.fifthItems;
          // Server sites are used only once the model is ready. Before that the list is empty, so
          // no server rows appear.
          boolean ready = viewModel.ready;
          List<CachedEndpoint> servers = ready ? serverSites : Collections.emptyList();
          // At most four server sites are kept, at positions i + 1, so positions run from 1 to 4.
          int nbServer = Math.min(servers.size(), 4);
          List<FavoriteRecord> visible = new ArrayList(nbServer);
          Set<String> visitedDomains = new HashSet(nbServer);
          for (int i = 0; i < nbServer; i++) {
            CachedEndpoint initialSite = servers.get(i);
            visible.add(
                new FavoriteRecord(
                    initialSite.id,
                    initialSite.title,
                    initialSite.url,
                    9,
                    9,
                    i + 1,
                    initialSite.score,
                    initialSite.iconUrl,
                    SiteThumbnails.thumbnailFor(initialSite)));

            // Server sites are remembered by domain, not URL. Their domains count against the ten
            // slots and seed the duplicate filter.
            visitedDomains.add(initialSite.domain);
          }
          // The server rows are published as an immutable snapshot, separately from the records
          // sent to the callback.
          viewModel.sites = com.google.common.collect.ImmutableList.copyOf(visible);

          // Slots left for other sites are ten minus the distinct server domains. Four server
          // sites on three domains leave seven; a model that is not ready leaves all ten.
          int nbReserved = 10 - visitedDomains.size();
          RenderCallbackBridge callback = new RenderCallbackBridge(viewModel, 24);
          ChartRenderer recommender = viewModel.sitesStore;

          // Capacity hint only, the sum of the four ranked source lists; the list grows past it
          // when sixth-list items are added.
          int nbDatasets =
              all.firstItems.size()
                  + all.secondItems.size()
                  + all.thirdItems.size()
                  + all.fourthItems.size();
          List<FavoriteRecord> records = new ArrayList(nbDatasets);

          // Sixth-list shortcuts are added first and unconditionally, at positions starting from
          // 1. Each one counts toward nbSites even past nbReserved, and its url joins the filter
          // set.
          Iterator<CategoryShortcut> sixthDataset = all.sixthItems.iterator();
          Set<String> visitedUrls = com.google.common.collect.Sets.newHashSet(visitedDomains);
          int nbSites = 0;

          int position = 1;
          while (sixthDataset.hasNext()) {
            CategoryShortcut site = sixthDataset.next();
            String icon = recommender.labelMap.apply(site.url);
            records.add(
                new FavoriteRecord(
                    site.title,
                    site.url,
                    6,
                    position,
                    0L,
                    site.visits,
                    0.0,
                    icon));

            visitedUrls.add(site.url);
            nbSites++;
            position++;
          }

          boolean isBypassMode = false;
          List<ChartRenderer.RenderJob> nextJobs = new ArrayList(3);

          // The first, second and fourth lists are queued only when the recommender is enabled;
          // the third list is queued whenever it has items. Each job takes the weights the data
          // source gives for its own index.
          if (recommender.enabled && !all.firstItems.isEmpty()) {
            DelegatingCallback3 receiverFor1 = new DelegatingCallback3(recommender, 26);
            CategoryWeights formatter1 = recommender.dataSource.weightsFor(1);
            nextJobs.add(new ChartRenderer.RenderJob(all.firstItems, receiverFor1, formatter1));
          }

          if (recommender.enabled && !all.secondItems.isEmpty()) {
            DelegatingCallback2 receiverFor2 = new DelegatingCallback2(recommender);
            CategoryWeights formatter2 = recommender.dataSource.weightsFor(2);
            nextJobs.add(new ChartRenderer.RenderJob(all.secondItems, receiverFor2, formatter2));
          }

          if (recommender.enabled && !all.fourthItems.isEmpty()) {
            CallbackHandler2 receiverFor3 = new CallbackHandler2(20);
            CategoryWeights formatter3 = recommender.dataSource.weightsFor(5);
            nextJobs.add(new ChartRenderer.RenderJob(all.fourthItems, receiverFor3, formatter3));
          }

          if (!all.thirdItems.isEmpty()) {
            MultiCallbackListener receiverFor4 = new MultiCallbackListener(19);
            CategoryWeights formatter4 = recommender.dataSource.weightsFor(3);
            nextJobs.add(new ChartRenderer.RenderJob(all.thirdItems, receiverFor4, formatter4));
          }

          // Each pass removes one item or one job. The loop therefore ends once nbReserved counted
          // sites are collected or every job is used up.
          while (nbSites < nbReserved && !nextJobs.isEmpty()) {
            // Takes the job that SortComparator(2) ranks highest among those still queued.
            ChartRenderer.RenderJob job =
                Collections.max(nextJobs, new SortComparator(2));
            List items = job.values;
            FavoriteRecord record;
            if (items.isEmpty()) {
              record = null;
            } else {
              Object item = items.remove(0);
              // The position is read before the stage is incremented, so a job's first item gets
              // the stage's starting value.
              int itemPosition = job.stage++;
              double weight = job.scale;
              record = job.formatter.format(item, itemPosition, weight);
            }
            // Bypass mode applies to this job only when its pointCount is 3 and the recommender is
            // disabled. It switches off the second match below, the one with the last flag true.
            isBypassMode = job.pointCount == 3 && !recommender.enabled;

            // A null record, whether from an empty job or from the formatter, removes the job from
            // the queue.
            if (record == null) {
              nextJobs.remove(job);
              continue;
            }

            // Filter out the already visited sites
            boolean notVisited = true;
            // A record is rejected if its url matches any remembered url or domain under the first
            // match, or, outside bypass mode, under the second.
            for (String visited : visitedUrls) {
              if (SiteMatcher.matches(record.url, visited, true, false)
                  || !isBypassMode && SiteMatcher.matches(record.url, visited, true, true)) {
                notVisited = false;
                break;
              }
            }
            if (notVisited) {
              // Uncounted records are still added but do not use up a slot.
              if (!record.isUncounted()) {
                nbSites++;
              }
              records.add(record);
              visitedUrls.add(record.url);
              // Each accepted item halves the job's scale, so later items from this job are
              // formatted with less weight: 1.0, then 0.5, then 0.25.
              job.scale *= 0.5;
            } else if (job.stage == 1) {
              // A rejection at stage 1 leaves the stage unchanged.
              continue;
            } else {
              // Otherwise the stage steps back so the next item reuses the rejected item's
              // position. Stage 3 was used and became 4, and returns to 3.
              job.stage--;
            }
          }

          // The callback gets every record with the sixth-list shortcuts first; the server rows
          // are not among them.
          callback.onResult2(records);
          return;
        }
      case 21:
        {
          FilterGroup.CountingFilter f = (FilterGroup.CountingFilter) target;
          // The items are replaced before the refresh, so the refresh works on the new list.
          f.items = (List<Object>) value;
          f.refresh();
          return;
        }
      case 22:
        {
          OfflinePagesLoader.LoadTask task = (OfflinePagesLoader.LoadTask) target;
          List<BrowsableItem> offlineItems = (List<BrowsableItem>) value;
          int count = offlineItems.size();
          List<OfflinePageItem> result = new ArrayList(count);
          // Sorts the received list in place, so the result order follows SortComparator(3).
          Collections.sort(offlineItems, new SortComparator(3));
          for (BrowsableItem item : offlineItems) {
            String url = item.getUrl();
            // Items without a url are skipped before the filter is consulted.
            if (TextUtils.isEmpty(url)) {
              continue;
            }
            if (task.filter.test(item)) {
              String offlineUrl = OfflinePageSaver.buildOfflineUrl(item, task.storage);
              String image = item.getThumbnailUrl();
              long id = item.getId();
              url = item.getUrl();
              String title = item.getTitle();
              long time = item.getSortOrder();
              // A missing thumbnail becomes an empty string, so every page carries a non-null
              // image.
              if (image == null) {
                image = "";
              }
              OfflinePageItem page = new OfflinePageItem(id, url, offlineUrl, title, time, image);
              result.add(page);
            }
          }
          // The callback gets only items that have a url and pass the filter; an empty input
          // yields an empty list.
          task.callback.onResult2(result);
          return;
        }
      case 23:
        ((ValueLiveData) target).setValue((List<Object>) value);
        return;
      case 24:
        UpgradePromotion.onPromotionResult((UpgradePromotion) target, ((Boolean) value).booleanValue());
        return;
      case 25:
        {
          Chip chip = (Chip) target;
          ColorStateList colorSl = (ColorStateList) value;
          chip.setRippleColor(colorSl);
          return;
        }
      case 26:
        // The material library's own TextInputLayout text-appearance listener (its private
        // indicator controller); nothing in the app makes this kind.
        return;
      case 27:
        HostPairingSession.onResultNotified((HostPairingSession) target, (Long) value);
        return;
      case 28:
        // The Boolean value is ignored; any result cancels the signal.
        CancellationSignal cs = (CancellationSignal) target;
        Boolean isCanceled = (Boolean) value;
        cs.cancel();
        return;
      default:
        {
          TouchDevices.SessionController controller = (TouchDevices.SessionController) target;
          TouchDevices.ResultCode result = (TouchDevices.ResultCode) value;
          // The timeout task is cleared first, whatever the result code.
          controller.timeoutTask = null;
          int ordinal = result.ordinal();
          // Ordinal 1 only finishes; ordinal 2 sets bit 2 of resultCode and then finishes.
          if (ordinal != 1) {
            if (ordinal != 2) {
              // Any other result restarts the pending pairing steps.
              for (PairingStep step : controller.pendingRequests) {
                // Each restarted step gets a new PairingStepListener bound to this controller
                // before it starts.
                step.listener = new PairingStepListener(controller, 2);
                step.start();
              }
            } else {
              controller.resultCode |= 2;
              controller.finish();
            }
          } else {
            controller.finish();
          }
          return;
        }
    }
  }
}
