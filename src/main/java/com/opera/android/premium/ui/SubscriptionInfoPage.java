/*
 * Builds a diagnostic page that shows subscription, premium, account, VPN and purchase status as
 * text in a set of StatusButtons. The constructor inflates and binds the layout, creates a
 * PageLifecycleOwner that mirrors the host activity, and registers the model observers against
 * that owner. refreshState rebuilds every text from the models' current values. onResume and
 * onPause start and stop both the lifecycle mirroring and the VpnController observation. destroy
 * drives the page's own registry to DESTROYED.
 */
package com.opera.android.premium.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.browser.BrowserTab3;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.settings.StatusButton;
import com.opera.android.vpn.VpnController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import unnamed.AccountStateListener;
import unnamed.VpnRepository;
import unnamed.CallbackAdapter5;
import unnamed.ChangeDispatcher;
import unnamed.ChangeListenerC;
import unnamed.DateFormats;
import unnamed.FilterPredicate;
import unnamed.FilteredIterable;
import unnamed.LazyProvider3;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadState2;
import unnamed.MultiCallback;
import unnamed.MultiTaskListener;
import unnamed.PrefsProvider2;
import unnamed.ProfileSyncController;
import unnamed.GateKeeper;
import unnamed.StringUtils;
import unnamed.SubscriptionInfoPageBinding;
import unnamed.SubscriptionLineFilter;
import unnamed.TabManager;
import unnamed.ViewFinder;
import unnamed.VpnStateSource;

public final class SubscriptionInfoPage implements BrowserTab3, VpnController.StateObserver {

  public final PageLifecycleOwner lifecycleOwner;
  @NonNull
  public final SubscriptionInfoPageBinding views;
  public final String url;
  public final OperaPageRootView rootView;
  public final VpnController vpnManager;
  public final ProfileSyncController upgradeModel;
  public final GateKeeper featureFlags;
  public final PurchasesProvider purchasesProvider;
  public final VpnStateSource accountProvider;
  public final VpnRepository subscriptionModel;

  public SubscriptionInfoPage(ComponentActivity activity,
                       TabManager tabManager, String url,
                       VpnRepository subscriptionModel,
                       VpnController vpnManager,
                       ProfileSyncController upgradeModel,
                       GateKeeper featureFlags,
                       @Nullable PurchasesProvider purchasesProvider,
                       VpnStateSource accountProvider) {
    this.url = url;
    this.subscriptionModel = subscriptionModel;
    this.vpnManager = vpnManager;
    this.upgradeModel = upgradeModel;
    this.featureFlags = featureFlags;
    this.purchasesProvider = purchasesProvider;
    this.accountProvider = accountProvider;

    // Inflated without a parent, so the root becomes this page's own view.
    final View view = activity.getLayoutInflater().inflate(R.layout.subscription_info_page, null, false);
    // i always holds the id currently being looked up. When a lookup returns null, i still names
    // the failing view and is used for the exception message below.
    int i = R.id.account_status;
    StatusButton accountStatus = (StatusButton) ViewFinder.findChildViewById((View) view, i);
    if (accountStatus != null) {
      i = R.id.clock;
      StatusButton clock = (StatusButton) ViewFinder.findChildViewById((View) view, i);
      if (clock != null) {
        i = R.id.container;
        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById((View) view, i);
        if (scrollView != null) {
          i = R.id.premium_status;
          StatusButton premiumStatus = (StatusButton) ViewFinder.findChildViewById((View) view, i);
          if (premiumStatus != null) {
            i = R.id.purchases;
            StatusButton purchases = (StatusButton) ViewFinder.findChildViewById((View) view, i);
            if (purchases != null) {
              i = R.id.share_button;
              MaterialButton shareButton = (MaterialButton) ViewFinder.findChildViewById((View) view, i);
              if (shareButton != null) {
                i = R.id.subscription_status;
                StatusButton subscriptionStatus = (StatusButton) ViewFinder.findChildViewById((View) view, i);
                if (subscriptionStatus != null) {
                  i = R.id.vpn_status;
                  StatusButton vpnStatus = (StatusButton) ViewFinder.findChildViewById((View) view, i);
                  if (vpnStatus != null) {
                    this.views = new SubscriptionInfoPageBinding((OperaPageRootView) view, accountStatus, clock, premiumStatus, purchases, shareButton, subscriptionStatus, vpnStatus);
                    this.rootView = (OperaPageRootView) view;
                    OperaPageRootView operaPageRootView = this.rootView;
                    Objects.requireNonNull(tabManager);
                    operaPageRootView.extraInsets = new LazyProvider3(tabManager, 4);
                    // The owner starts out not started, so observers registered against it stay
                    // capped at CREATED until onResume.
                    lifecycleOwner = new PageLifecycleOwner(activity.getLifecycle());
                    // Any subscription change refreshes the whole page.
                    subscriptionModel.subscriptionState.g(lifecycleOwner, new MultiCallback(this, 7));
                    upgradeModel.account.g(lifecycleOwner, new ChangeDispatcher(this, 5));
                    accountProvider.getStatus().g(lifecycleOwner, new MultiTaskListener(this, 4));

                    // purchasesProvider may be null; in that case no purchases observer is added
                    // and refreshState shows "Not supported".
                    if (purchasesProvider != null) {
                      purchasesProvider.purchasesLiveData.observe(lifecycleOwner, new CallbackAdapter5(this, 2));
                    }

                    shareButton.setOnClickListener(new ChangeListenerC(this, 10));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is only reached when some lookup returned null; the requested views are all required.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Zero or negative times give an empty string, which callers turn into "never" through
   * defaultIfEmpty or an empty line.
   */
  public static String formatTimestamp(long l) {
    if (l <= 0) {
      return "";
    }
    final Date date = new Date(l);
    return ((SimpleDateFormat) DateFormats.timestampFormat.get()).format(date);
  }

  @Override
  public String getTitle() {
    return "Subscription";
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getId() {
    return "opera://subscription";
  }

  @NonNull
  @Override
  public OperaPageRootView getView() {
    return rootView;
  }

  @Override
  public void onResume() {
    // addObserver replays host events synchronously while started is still false, so the registry
    // is first held at CREATED. The explicit setCurrentState then raises it to the host's real
    // state, for example RESUMED.
    if (!lifecycleOwner.started) {
      Lifecycle lifecycle = lifecycleOwner.lifecycle;
      lifecycle.addObserver(lifecycleOwner);
      lifecycleOwner.started = true;
      lifecycleOwner.registry.setCurrentState(lifecycle.getCurrentState());
    }
    // Paired with removeObserver in onPause, so VPN callbacks refresh the page only while it is
    // resumed.
    vpnManager.addObserver(this);
    refresh();
    refreshState();
  }

  @Override
  public void onPause() {
    // The host observer is removed first, then the registry is capped at CREATED, for example
    // RESUMED becomes CREATED. The exception is a destroyed host, whose DESTROYED state passes
    // through unchanged.
    if (lifecycleOwner.started) {
      Lifecycle lifecycle = lifecycleOwner.lifecycle;
      lifecycle.removeObserver(lifecycleOwner);
      lifecycleOwner.started = false;
      Lifecycle.State state = lifecycle.getCurrentState() == Lifecycle.State.DESTROYED
              ? lifecycle.getCurrentState() : Lifecycle.State.CREATED;
      lifecycleOwner.registry.setCurrentState(state);
    }
    vpnManager.removeObserver(this);
  }

  @Override
  public void show() {

  }

  @Override
  public void hide() {
  }

  public void refresh() {
    refreshState();
    if (purchasesProvider != null) {
      purchasesProvider.listenForPurchases();
    }
  }

  @Override
  public void reload() {

  }

  @Override
  public void stop() {

  }

  @Override
  public void goBack() {

  }

  @Override
  public void goForward() {
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean tryClose(boolean closeException) {
    return true;
  }

  @Override
  public void destroy() {
    // LifecycleRegistry rejects moving straight from INITIALIZED to DESTROYED. A page destroyed
    // before it was ever resumed is therefore stepped through CREATED first.
    if (lifecycleOwner.started) {
      lifecycleOwner.lifecycle.removeObserver(lifecycleOwner);
      lifecycleOwner.started = false;
    }
    if (lifecycleOwner.registry.getCurrentState() == Lifecycle.State.INITIALIZED) {
      lifecycleOwner.registry.setCurrentState(Lifecycle.State.CREATED);
    }
    lifecycleOwner.registry.setCurrentState(Lifecycle.State.DESTROYED);
  }

  @Override
  public void hideUi() {

  }

  /**
   * When the gate is off, the subscription block shows only "Not available" and its other lines
   * become empty.
   */
  public boolean isNotAvailable() {
    return !GateKeeper.isEnabled();
  }

  public void refreshState() {
    final var textViews = views;
    textViews.clock.setStatus(formatTimestamp(System.currentTimeMillis()));

    upgradeModel.account.f().accept(new AccountStateListener(this));

    final var resolveAccountTask = accountProvider.getStatus();
    // Shows the raw numeric code of the account status's current LoadState2 value, not a label.
    textViews.premiumStatus.setStatus(Integer.toString(((LoadState2) resolveAccountTask.f()).code));

    final var accountState = subscriptionModel.subscriptionState.f();
    {
      String status;
      final var lines = new ArrayList<String>();
      // Subscription status codes
      switch (accountState.status) {
        default:
          status = "None";
          break;
        case 2:
          status = "Pending";
          break;
        case 3:
          status = "Active";
          break;
        case 5:
          status = "Paused";
          break;
        case 4:
          status = "Canceled";
          break;
        case 6:
          status = "Expired";
          break;

        case 0:
          status = "Loading";
          break;
      }
      lines.add(isNotAvailable() ? "Not available" : status);
      lines.add(isNotAvailable() ? "" : "ID: " + accountState.id);
      // An expireTime of 0 or less yields an empty line instead of a formatted time.
      lines.add(isNotAvailable() ? "" : accountState.expireTime > 0 ? "Expire time: " + formatTimestamp(accountState.expireTime) : "");

      final var prefsProvider = (PrefsProvider2) subscriptionModel.prefsProvider;
      // Both times default to 0 when unset. formatTimestamp turns 0 into "", which defaultIfEmpty
      // shows as "never".
      var lastRequestTime = ((SharedPreferences) prefsProvider.preferences.get()).getLong("last_request", 0L);
      lines.add(isNotAvailable() ? "" : "Last request: " + StringUtils.defaultIfEmpty(formatTimestamp(lastRequestTime), "never"));

      var lastResponse = ((SharedPreferences) prefsProvider.preferences.get()).getLong("last_response", 0L);
      lines.add(isNotAvailable() ? "" : "Last response: " + StringUtils.defaultIfEmpty(formatTimestamp(lastResponse), "never"));

      // The CID is built from the cid's date part (yyMMdd in UTC), "_", and its time part
      // (MMdd_HHmm in the device's default time zone). Zero parts fall back to padding, so
      // dateMillis 0 and timeMillis 0 give "CID: 000000_0000_0000".
      String cid = "";
      if (!isNotAvailable() && accountState.cid != null) {
        final var partialCid = accountState.cid;

        var sb = new StringBuilder();

        long l = partialCid.dateMillis;
        if (l > 0) {
          DateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
          dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
          sb.append(dateFormat.format(new Date(l)));
        } else sb.append("000000");

        sb.append("_");

        l = partialCid.timeMillis;
        if (l > 0) sb.append(new SimpleDateFormat("MMdd_HHmm", Locale.US).format(new Date(l)));
        else sb.append("0000_0000");

        cid = "CID: " + sb;
      }
      lines.add(cid);

      // A null source gives an empty line; a source with an empty name shows "none".
      lines.add(accountState.source == null ? "" : "Source: " + StringUtils.defaultIfEmpty(accountState.source.name, "none"));

      textViews.subscriptionStatus.setStatus(TextUtils.join("\n", new FilteredIterable(lines, new SubscriptionLineFilter(2))));
    }

    {
      final var vpnState = vpnManager;
      final var lines = new ArrayList<String>();
      // When VPN is not allowed, only "Not supported" remains, because the VpnPro line is empty.
      lines.add(
              !vpnState.isVpnAllowed() ? "Not supported"
                      : vpnState.state.enabled ? "On" : "Off"
      );
      // The "available" wording follows isVpnActive once VPN Pro is supported, not
      // isVpnProAvailable.
      lines.add(
              !vpnState.isVpnAllowed() ? ""
                      : !vpnState.isVpnProAvailable() ? "VpnPro: not supported"
                      : "VpnPro: " + (vpnState.isVpnActive() ? "available" : "unavailable")
      );
      // Without a server the connection line is empty and so is not shown.
      final String connectionInfo = vpnState.state.server == null ? null
              : vpnState.state.server.locationId + " using " + vpnState.state.server.protocol;
      lines.add(connectionInfo == null ? "" : "Connection: " + connectionInfo);
      // Empty lines are left out.
      textViews.vpnStatus.setStatus(TextUtils.join("\n", new FilteredIterable(lines, new FilterPredicate(4)::apply)));
    }

    {
      final String purchases;
      // Three outcomes: a null provider gives "Not supported", a null or empty purchase list gives
      // "None", and otherwise there is one line per record.
      if (purchasesProvider == null) purchases = "Not supported";
      else {
        final var lines = new ArrayList<String>();
        final var existingPurchases = purchasesProvider.purchasesLiveData.getValue();
        if (existingPurchases == null || existingPurchases.isEmpty()) {
          purchases = "None";
        } else {
          for (var record : existingPurchases) {
            // Each record is labelled by the first entry of its productIds and its acknowledgement
            // state.
            lines.add(String.format(Locale.ROOT,
                    "%s: %s", record.productIds.get(0),
                    record.acknowledged ? "acknowledged" : "pending"));
          }
          purchases = TextUtils.join("\n", new FilteredIterable<>(lines, (com.google.common.base.Predicate<String>) line -> !line.isEmpty()));
        }
      }
      textViews.purchases.setStatus(purchases);
    }
  }

  @Override
  public void onStateChanged() {
    refreshState();
  }

  @Override
  public void onVpnFailed() {

  }

  @Override
  public void onVpnStopped() {
    refreshState();
  }

  /** Follows the host lifecycle, held at CREATED while the page is not active. */
  public static class PageLifecycleOwner implements LifecycleOwner, LifecycleEventObserver {
    /**
     * Set to true by onResume and back to false by onPause or destroy; while false, the mirrored
     * state is capped at CREATED.
     */
    public boolean started;
    public final LifecycleRegistry registry;
    public final Lifecycle lifecycle;

    public PageLifecycleOwner(Lifecycle lifecycle) {
      this.registry = new LifecycleRegistry(this);
      this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      // A DESTROYED host state is always passed through, so observers bound to this owner are torn
      // down with the host even when the page is paused.
      var state = !started && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED
              ? Lifecycle.State.CREATED : lifecycle.getCurrentState();
      registry.setCurrentState(state);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
      return registry;
    }
  }
}
