/*
 * Routes callbacks from many unrelated listener interfaces through one object that holds a target
 * and an integer kind. Each interface method casts target to the type its kind implies and runs
 * that case's body. The caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException. Switching methods send any kind they do not list to their default
 * branch, so an unknown kind runs that branch's cast. Methods with a single use ignore kind, and
 * consume and deliver reuse onResult's dispatch, so the same kind picks among onResult's cases.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.opera.android.BrowserActivity;
import com.opera.android.DeferredAppLinkHandler;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.content_carousel.ContentCarouselViewModel;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.feed.NewsVisibilityController;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.messengers.NavigationPanelButtonStrip;
import com.opera.android.premium.ui.SubscriptionInfoPage;
import com.opera.api.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import kotlin.reflect.KProperty;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

// One listener class shared by many call sites; kind selects the behaviour.
public final class ChangeDispatcher implements Mapper,
                                               OperaSwitch.OnCheckedChangeListener,
                                               ValueListener,
                                               com.google.android.gms.tasks.OnFailureListener,
                                               AsyncTransform.Function,
                                               DisplayTask.Action,
                                               ChangeCallback,
                                               FrameTimingHelper.DisplayWatcher.Listener,
                                               ResultConsumer,
                                               AdResponseListener,
                                               ResourceLoader.Listener,
                                               PendingWork.Runner,
                                               DeferredAppLink.Listener,
                                               ActionHandler.Callback,
                                               com.opera.android.browser.RecentlyClosedTabsSheet.SheetListener,
                                               com.opera.android.browser.chromium.contextmenu.ContextMenuSheet.UriOpenListener,
                                               com.opera.android.settings.EditCardSettingsFragment.EditCardListener,
                                               MediaSourceHost.Provider,
                                               com.opera.android.media.MediaSessionController.MetadataFiller,
                                               ViewUtils.Callback2,
                                               com.opera.android.ui.AlertDialogRequest.OnDismissListener,
                                               com.opera.android.ui.AlertDialogRequest.ButtonListener,
                                               PrivacyPermissionsFragment.PermissionMenuPopup.Callback,
                                               ClearConfirmationDialog.Callback2,
                                               ConfirmationDialog.ResultListener,
                                               AsyncLoader.Listener,
                                               ViewModelBase.Source,
                                               UiEventListener {
  // Selects which case runs in each switching method; the same number means different things in
  // different methods, so onValueChanged's 0 is not onSnackbar's 0.
  public final int kind;
  // The object each case acts on, cast on every call; its runtime type must match what kind
  // expects in the method being called.
  public final Object target;

  public ChangeDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object execute() {
    // Feeds every item from the batch's source to its sink, in source order, always with 1 as the
    // second argument, and returns null.
    var _this = (ItemBatch) target;
    for (BatchItem _item : _this.source.items()) {
      _this.sink.process(_item, 1);
    }
    return null;
  }

  @Override
  public void onValueChanged(Object o1) {
    // Kinds 0 to 10 each expect their own target type; any other kind treats the target as a
    // translation controller.
    switch (kind) {
      case 0:
      {
        var _this = (TabNewsObserver) target;
        var _visibility = (NewsVisibilityController.Visibility) o1;
        com.opera.android.browser.Tab _tab = _this.currentTab;
        // Reruns onTab for the tab held when the change arrives, and does nothing when there is no
        // current tab or it is incognito.
        if (_tab != null && !_tab.isIncognito()) _this.onTab(_this.currentTab);
        return;
      }
      case 1:
      {
        ((ContentCarouselViewModel) target).applyContent((SessionRecord) o1);
        return;
      }
      case 2:
      {
        var _this = (LiveScoreViewModel) target;
        var _it = (SponsorCard) o1;
        _this.refreshState();
        return;
      }
      case 3:
      {
        var _this = (PremiumStatusManager) target;
        var _account = (PremiumAccount) o1;
        PremiumAccount _current = _this.account;
        // Acts only when a different account object arrives, compared by reference, so posting the
        // same account again does nothing.
        if (_account != _current) {
          // A first account after null only triggers a refresh; replacing an existing account,
          // including with null, first wipes the stored premium state.
          boolean _wasNull = _current == null;
          _this.account = _account;
          if (!_wasNull) {
            var _storage = (PremiumStorage) _this.storage;
            // Both the expiry and last_response are set to -1 before the other stored fields are
            // reset.
            _storage.setExpiry(-1L);
            LazyValue _prefs = _storage.preferences;
            ((SharedPreferences) _prefs.get()).edit().putLong("last_response", -1L).apply();
            String _info = ((SharedPreferences) _prefs.get()).getString("info_data", null);
            // Writes an empty info string unless the stored one is already empty: a missing key
            // (null) or "abc" becomes "", while "" is left alone.
            if (_info == null || !_info.isEmpty()) {
              _storage.setInfoData("");
            }
            _storage.setActive(false);
            PremiumStatusManager.PendingRequest _n = _this.pendingRequest;
            // Flags any outstanding request as cancelled and clears the reference before the
            // refresh below runs.
            if (_n != null) {
              _n.cancelled = true;
              _this.pendingRequest = null;
            }
          }
          _this.refresh();
        }
        return;
      }
      case 4:
      {
        var _this = (StatusPanel) target;
        var backed = (StatusSource.Receiver) o1;
        // The argument is a receiver rather than a value: the panel's current status is pushed
        // into it.
        backed.receive(_this.status);
        return;
      }
      case 5:
      {
        var _this = (SubscriptionInfoPage) target;
        var _it = (AccountState) o1;
        _this.refreshState();
        return;
      }
      case 6:
      {
        var _this = (PremiumBadgeController) target;
        var _isPremium = (Boolean) o1;
        _this.update();
        return;
      }
      case 7:
      {
        ((OperaSwitch) target).setVisibility((Integer) o1);
        return;
      }
      case 8:
      {
        var _this = (com.opera.android.privacy_monitor.PrivacyMonitorViewModel) target;
        var _gdprCountry = (String) o1;
        _this.refreshAllowedHosts();
        return;
      }
      case 9:
      {
        var _this = (NodeTracker) target;
        var addItem = (TrackedNode) o1;
        NodeTracker.Queue _queue = _this.queue;
        // Queues the node and then each of its direct children, in order; deeper descendants are
        // not walked here.
        _queue.add(addItem);
        for (TrackedNode child : addItem.children.items) _queue.add(child);
        // Flushes at once only while the queue's LiveData has an active observer; otherwise
        // flushPending is set so the flush can happen later.
        if (((LiveData) _queue.observable.getValue()).hasActiveObservers()) {
          _queue.flush();
        } else {
          _queue.flushPending.set(true);
        }
        return;
      }
      case 10:
      {
        var _this = (com.opera.android.shakewin.ShakeWinEntrypointManager) target;
        var _it = (com.opera.android.shakewin.ShakeWinStatus.State) o1;
        // Only hides the entry point (its state goes Idle); re-enabling does not show it from here.
        if (!com.opera.android.shakewin.ShakeWinStatus.isEnabled(_it)) {
          _this.state.setValue(com.opera.android.shakewin.ShakeWinEntrypointState.Idle.INSTANCE);
        }
        return;
      }
      default:
      {
        var _this = (TranslationController) target;
        var _translation = (TranslationResult) o1;
        // Detaches from the previous result before attaching, so the controller observes one
        // result at a time. The new result must not be null.
        TranslationResult _previous = _this.result;
        if (_previous != null) {
          _previous.status.removeObserver(_this);
        }
        _this.result = _translation;
        // observeForever keeps the controller attached until the next result replaces this one and
        // removes it.
        _translation.status.observeForever(_this);
        return;
      }
    }
  }

  @Override
  public void onSnackbar(com.opera.android.ui.SnackbarRequest e1) {
    // Kind 0 queues the request on the save sheet, kind 1 on the activity's queue, and any other
    // kind cancels it through the page's dialog delegate.
    switch (kind) {
      case 0:
      {
        var _this = (SaveSheet) target;
        _this.enqueueTask(e1);
        return;
      }
      case 1:
      {
        var _this = (com.opera.android.flow.MyFlowFragment) target;
        // My Flow has no snackbar host of its own: the request goes to its activity's queue.
        _this.activity.uiController.snackbarQueue.enqueue(e1);
        return;
      }
      default:
      {
        var _this = (ChromiumContent) target;
        // Here the snackbar request is treated as a dialog to cancel, not shown.
        _this.getDialogDelegate().cancelDialog(e1);
        return;
      }
    }
  }

  @Override
  public void onResult(Object o1) {
    // Only kinds 5 and 6 have their own cases; every other kind, including calls arriving through
    // consume and deliver, runs the SDK config case.
    switch (kind) {
      case 5:
      {
        var _this = (VideoAdTracker) target;
        var _url = (String) o1;
        AdEvent _event = AdEvent.VIDEO_LOAD;
        // Reports a VIDEO_LOAD event for the URL passed in.
        EventReporter.report(_url, _event);
        return;
      }
      case 6:
      {
        var _this = (NativeAdRequest) target;
        var _response = (AdResponse) o1;
        // Fallback error for every path that yields no usable ad: a null response, one with
        // neither error nor result, an empty result, or a format the switch below does not map.
        AdError _noAd = AdError.NO_SUITABLE_AD;
        if (_response != null) {
          AdError _error = _response.error;
          if (_error != null) {
            // An error sent with the response is passed on unchanged and ends handling.
            _this.listener.onFailed(_error);
            return;
          }
          AdPayload.Response _result = _response.result;
          if (_result != null) {
            var _request = _this;
            boolean _parsed = false;
            // The labeled block lets the default format case leave without setting _parsed, which
            // falls through to the NO_SUITABLE_AD failure at the end.
            parse:
            if (!_result.isEmpty()) {
              AdFormat _format = _result.format;
              // Format, icon and image are stored before the format check, so they stay set on the
              // request even when the format turns out to be unsupported.
              _request.format = _format;
              AdPayload.Content _content = _result.getContent();
              AdPayload.Creative _creative = _content.creative;
              _request.icon = _creative.icon;
              _request.image = _creative.image;
              // Maps the format's ordinal through the generated switch table; a value outside 1 to
              // 18 reaches the default case.
              int _formatCase = NativeAdRequest$1.$SwitchMap$unnamed$AdFormat[_format.ordinal()];
              NoOpAdListener _noOp = NoOpAdListener.INSTANCE;
              List<String> _imageUrls = _creative.imageUrls;
              String _videoUrl = _creative.videoUrl;
              String _advertiser = _creative.advertiser;
              String _body = _creative.body;
              String _badgeText = _creative.badgeText;
              boolean _showBadge = _creative.showBadge;
              String _title = _creative.title;
              // Each format copies only the creative fields it uses; fields not listed keep
              // whatever the request held before.
              switch (_formatCase) {
                case 1:
                case 2:
                  _request.title = _title;
                  _request.body = _body;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  _request.extras = _creative.extras;
                  break;
                case 3:
                {
                  // The real listener is swapped for the no-op one and handed to the loader's
                  // success and failure callbacks, so calls made on request.listener meanwhile
                  // reach nothing.
                  AdListener _listener = _request.listener;
                  _request.listener = _noOp;
                  String _placementId = _content.creative.placementId;
                  AdTracker _tracker = _request.tracker;
                  List<AdPayload.Event> _events = _content.events;
                  AdPlacement _placement = _content.placement;
                  // The video spec takes the placement id from the creative and the events and
                  // placement from the content.
                  VideoAdSpec _spec = new VideoAdSpec(_placementId, _format, _tracker, _events, _placement);
                  LoadSuccessCallback _onLoaded = new LoadSuccessCallback(_request, _listener);
                  Context _context = _request.context;
                  (_request.videoLoader = new VideoAdLoader(_context, _request, _spec, _onLoaded)).failureCallback =
                      new LoadFailureCallback(_request, _listener);
                  break;
                }
                case 4:
                  _request.title = _title;
                  _request.body = _body;
                  _request.callToAction = _creative.callToAction;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  break;
                case 5:
                  _request.title = _title;
                  _request.headline = _creative.headline;
                  _request.subline = _creative.subline;
                  _request.caption = _creative.caption;
                  _request.callToAction = _creative.callToAction;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  break;
                case 6:
                  _request.title = _title;
                  _request.body = _body;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  break;
                case 7:
                  _request.title = _title;
                  _request.advertiser = _advertiser;
                  _request.imageUrls = _imageUrls;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  _request.layout = _creative.layout;
                  _request.landingUrl = _creative.landingUrl;
                  break;
                case 8:
                  _request.appName = _creative.appName;
                  _request.title = _title;
                  _request.body = _body;
                  _request.advertiser = _advertiser;
                  _request.appIcon = _creative.appIcon;
                  _request.rating = _creative.rating;
                  _request.price = _creative.price;
                  _request.store = _creative.store;
                  _request.packageName = _creative.packageName;
                  _request.downloads = _creative.downloads;
                  _request.category = _creative.category;
                  _request.videoUrl = _videoUrl;
                  _request.landingUrl = _creative.landingUrl;
                  break;
                case 9:
                case 10:
                  _request.title = _title;
                  _request.advertiser = _advertiser;
                  _request.imageUrls = _imageUrls;
                  _request.videoUrl = _videoUrl;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  _request.landingUrl = _creative.landingUrl;
                  break;
                case 11:
                  _request.title = _title;
                  _request.advertiser = _advertiser;
                  _request.videoUrl = _videoUrl;
                  _request.showBadge = _showBadge;
                  _request.badgeText = _badgeText;
                  _request.carousel = _creative.carousel;
                  _request.landingUrl = _creative.landingUrl;
                  break;
                case 12:
                  _request.body = _body;
                  break;
                case 13:
                case 14:
                case 15:
                  _request.primaryMedia = _creative.primaryMedia;
                  _request.secondaryMedia = _creative.secondaryMedia;
                  break;
                case 16:
                case 17:
                case 18:
                {
                  VastAd _vast = _creative.vastAd;
                  _request.vastAd = _vast;
                  // A missing VAST ad or an already destroyed request leaves vastAd set but skips
                  // loading; the shared fields below are still filled and the ad still counts as
                  // parsed.
                  if (_vast != null && !_request.destroyed) {
                    // Only NATIVE_VAST takes its text, images and badge from the VAST creative; a
                    // null creative nulls them and turns the badge off.
                    if (_format == AdFormat.NATIVE_VAST) {
                      AdPayload.Creative _vastCreative = _vast.creative;
                      _request.title = _vastCreative != null ? _vastCreative.title : null;
                      _request.body = _vastCreative != null ? _vastCreative.body : null;
                      _request.icon = _vastCreative != null ? _vastCreative.icon : null;
                      _request.image = _vastCreative != null ? _vastCreative.image : null;
                      _request.showBadge = _vastCreative != null && _vastCreative.showBadge;
                      _request.badgeText = _vastCreative != null ? _vastCreative.badgeText : null;
                    }
                    AdListener _listener = _request.listener;
                    _request.listener = _noOp;
                    LoadSuccessCallback _onLoaded = new LoadSuccessCallback(_request, _listener);
                    // As with video ads, the real listener moves into the success and failure
                    // callbacks while request.listener becomes the no-op one.
                    VastLoadListener _vastListener = new VastLoadListener(_onLoaded);
                    _vastListener.failureCallback = new LoadFailureCallback(_request, _listener);
                    // Takes this ad's preload entry out of the shared cache; it is used only when
                    // present and no listener has claimed it yet.
                    VastPreload _preload = VastCache.shared.entries.remove(_vast);
                    if (_preload != null && _preload.listener == null) {
                      _preload.listener = _vastListener;
                      // A ready preload reports success at once; one that failed with
                      // VAST_FAILED_TO_DOWNLOAD_VIDEO or NO_SUITABLE_AD reports that failure at
                      // once.
                      if (_preload.isReady()) {
                        _preload.listener.onLoaded();
                      } else {
                        AdError _preloadError = _preload.error;
                        if (_preloadError == AdError.VAST_FAILED_TO_DOWNLOAD_VIDEO || _preloadError == _noAd) {
                          _preload.listener.onFailed(_preloadError);
                        }
                      }
                    }
                    // Stored whether the entry was null, newly claimed or already claimed by
                    // another listener.
                    _request.vastPreload = _preload;
                  }
                  break;
                }
                default:
                  break parse;
              }
              // Fields common to every mapped format are copied after the switch.
              _request.events = _content.events;
              String _clickUrl = _content.clickUrl;
              try {
                // The click URL goes through the shared processor; on any exception the raw URL is
                // kept instead, so processing never fails the ad.
                _request.clickUrl = UrlProcessor.getInstance().process(_clickUrl);
              } catch (Exception e1) {
                e1.printStackTrace();
                _request.clickUrl = _clickUrl;
              }
              _request.impressionId = _content.impressionId;
              _request.expiry = _content.expiry;
              _request.placement = _content.placement;
              _request.creative = _creative;
              _request.meta = _content.meta;
              // cacheKey is only overwritten when the result carries one.
              if (_result.hasCacheKey()) {
                _request.cacheKey = _result.cacheKey;
              }
              _parsed = true;
            }
            // A parsed ad returns without calling the listener from this method; only the failure
            // paths notify it here.
            if (_parsed) {
              AdListener _current = _this.listener;
              return;
            }
          }
        }
        _this.listener.onFailed(_noAd);
        return;
      }
      default:
      {
        var _this = (SdkConfigFetcher) target;
        var _server = (SdkEnvironment.Server) o1;
        // Looks up the server in FETCH_DISABLED by identity: a server with no entry counts as
        // enabled, and one mapped to true is skipped.
        Iterator iterator = SdkEnvironment.FETCH_DISABLED.entrySet().iterator();
        boolean _disabled;
        while (true) {
          if (!iterator.hasNext()) {
            _disabled = false;
            break;
          }
          Map.Entry entry = (Map.Entry) iterator.next();
          if (_server == entry.getKey()) {
            _disabled = (Boolean) entry.getValue();
            break;
          }
        }
        if (!_disabled) {
          // An enabled server gets a fetch URL under its base URL, a zero retry count and the
          // pending flag; nothing in this method starts the fetch.
          _this.fetchUrl = UrlUtils.join(_server.baseUrl, "api/v1/sdk_fetch");
          _this.retryCount = 0;
          _this.fetchPending = true;
        }
        return;
      }
    }
  }

  @Override
  public void onDismissed(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason reason) {
    var _this = (PromptManager.Entry) target;
    // Cancel is reported only if the entry was not handled first, whatever the dismiss reason.
    if (!_this.handled) {
      _this.listener.onCancel();
    }
  }

  @Override
  public Object apply(Object o1) {
    switch (kind) {
      case 0:
      {
        var _this = (ClientInfoLoader.LoadTask) target;
        var _input = (Void) o1;
        Context _ctx = _this.outer.context;
        // Builds client info from the FYI module's current value and the network setup instance
        // for the same context.
        FyiModule.FyiEntry _fyi = (FyiModule.FyiEntry) FyiModule.get(_ctx)
                                      .get();
        var building = new ClientInfoLoader.Info(_fyi.value, NetworkSetup.getInstance(_this.outer.context));
        return building;
      }
      case 1:
      {
        var _this = (DeferredAction) target;
        _this.run();
        return null;
      }
      case 2:
      {
        var _this = (ImageSaveDownload) target;
        var _it = (Long) o1;
        // A null byte count is ignored; a known size is shown and the free space checked again.
        if (_it != null) {
          _this.item.size = (long) _it;
          _this.updateSizes();
          // The destination check runs again because the size now known may not fit.
          _this.checkDestination();
        }
        return null;
      }
      case 3:
      {
        ((Callback) target).onResult(o1);
        return null;
      }
      default:
      {
        var _this = (com.opera.android.wallpaper.NetworkWallpaperSource) target;
        var _input = (Void) o1;
        ArrayList result;
        try {
          // Reads the fallback wallpaper file as text and parses it; a read or JSON error yields
          // null instead of throwing.
          result = com.opera.android.wallpaper.NetworkWallpaperSource.parseList(new String(FileUtils.readBytes(_this.fallbackFile)));
        } catch (JSONException _ignored) {
          result = null;
        } catch (IOException _ignored1) {
          result = null;
        }
        return result;
      }
    }
  }

  // The player library's listener events (ListenerSet.ListenerEvent.invoke: tracks, media item transition and analytics events to player listeners, kinds 1, 2, 19 and the rest) went with the library: no maker in the app.

  @Override
  public void onOpenUri(Uri uri, String s1) {
    var _this = (com.opera.android.browser.chromium.contextmenu.ContextMenuSheet) target;
    // Wraps the URI and the second argument in a share intent.
    SharingWrapper _mts = SharingWrapper.forStream(uri, s1);
    Context _ctx = _this.getContext2();
    Intent _funIntent = (Intent) _mts.delegate;
    // ARC devices get the browser's own sheet instead of the share chooser.
    if (!SystemUtils.isArcDevice()) new ShareChooserLauncher(_funIntent, null).show(_ctx);
    else (new BrowserSheetLauncher(_funIntent, null, null)).show(_ctx);
  }

  @Override
  public void onFailure(Exception e) {
    // Kind 13 simply reruns the Runnable target; every other kind passes the token sync runnable
    // and the exception to handleError.
    switch (kind) {
      case 13:
      {
        var _this = (Runnable) target;
        _this.run();
        return;
      }
      default:
      {
        var _this = (com.opera.android.firebase.TokenSync.SyncRunnable) target;
        ((com.opera.android.firebase.TokenSync.SyncRunnable) null).handleError(_this, e);
        return;
      }
    }
  }

  @Override
  public void onTrigger() {
    var _this = (DialogLauncher) target;
    // Opens the dialog with id 8 through the dialogs holder.
    _this.dialogs.get()
        .open(8);
  }

  @Override
  public void onLinkFetched(DeferredAppLink link) {
    var _this = (DeferredAppLinkHandler) target;
    int _valueId = DeferredAppLinkHandler.noValue;
    // A null link is dropped; otherwise handling is posted to the main thread as UiRunnable kind
    // 1.
    if (link != null) {
      com.opera.android.utilities.MainThread.post(new com.opera.android.UiRunnable(_this, link, 1));
    }
  }

  @Override
  public void onReady() {
    NavigationPanelButtonStrip.requestVisibleOnScreen((View) target);
  }

  // The player library's fixed DRM session manager provider (DrmProvider.getDrmSessionManager) went with the library: no maker in the app.

  @Override
  public void onEditCard(com.opera.android.settings.EditCardSettingsFragment _parent) {
    var _this = (com.opera.android.browser.payments.ui.PaymentRequestFragment) target;
    // Gives the editor the payment request's required-field flags, allowed card networks and an
    // edit listener before it is shown, so it opens already set up.
    _parent.requiredFields = _this.selectionFlags;
    _parent.supportedNetworks = _this.allowedNetworks;
    _parent.addressCallback = new CardEditListener(_this);
    com.opera.android.FragmentRequest.forFragmentWithId(_parent, 4099)
        .showOn(_this.getContext());
  }

  public void onDisplayChanged(Display d) {
    var _this = (FrameTimingHelper) target;
    if (d != null) {
      // Vsync period in nanoseconds from the refresh rate: 60 Hz gives 1e9 / 60 = 16,666,666 after
      // truncation, and the offset of 80% is 16,666,666 * 80 / 100 = 13,333,332.
      _this.vsyncDurationNs = (long) (1E9 / d.getRefreshRate());
      _this.vsyncOffsetNs = _this.vsyncDurationNs * 80L / 100L;
    } else {
      // With no display both fields hold Long.MIN_VALUE + 1.
      _this.vsyncDurationNs = -9223372036854775807L;
      _this.vsyncOffsetNs = -9223372036854775807L;
    }
  }

  @Override
  public void onResult4(ConfirmationDialog.ButtonResult b) {
    var _this = (DataSavingsFragment) target;
    // Only the positive button acts: compression stats are reset in the service and both byte
    // counters in preferences, then listeners and the page are updated.
    if (b == ConfirmationDialog.ButtonResult.POSITIVE) {
      AppServices.getInstance().resetCompressionStats();
      StatsManager _stats = StatsManager.getInstance(_this.getContext());
      SharedPreferences.Editor editor = ((SharedPreferences) _stats.prefs.get()).edit();
      editor.putLong("turbo_compressed_bytes", 0L);
      editor.putLong("turbo_uncompressed_bytes", 0L);
      editor.apply();
      // Listeners are told only after apply, so they read the zeroed counters.
      _stats.listeners.notifyChanged();
      _this.updateCompressionState();
    }
  }

  @Override
  public void onCheckedChanged(OperaSwitch opera) {
    // Each kind writes the switch state as 1 or 0 to one integer setting: compression for kinds 0
    // and 1, thumb_scroller_enabled for 2, autocomplete_omnibar for any other.
    switch (kind) {
      case 0:
      {
        var _this = (DataSavingsDialog) target;
        int _on = opera.isChecked() ? 1 : 0;
        _this.settings.setIntSetting(_on, "compression");
        return;
      }
      case 1:
      {
        var _this = (SettingsNewFragment) target;
        KProperty<Object>[] _property = SettingsNewFragment.DELEGATED_PROPERTIES;
        SettingsFragmentBase<?> _viewModel = _this.getSettingsNewViewModel();
        int _on = opera.isChecked() ? 1 : 0;
        _viewModel.settingsManager.setIntSetting(_on, "compression");
        return;
      }
      case 2:
      {
        var _this = (GestureShortcutSettingsFragment) target;
        SettingsFragmentBase<?> _viewModel = _this.getViewModel();
        int _on = opera.isChecked() ? 1 : 0;
        _viewModel.settingsManager.setIntSetting(_on, "thumb_scroller_enabled");
        return;
      }
      default:
      {
        var _this = (SearchSettingsFragment) target;
        SettingsFragmentBase<?> _viewModel = _this.getViewModel();
        int _on = opera.isChecked() ? 1 : 0;
        _viewModel.settingsManager.setIntSetting(_on, "autocomplete_omnibar");
        return;
      }
    }
  }

  @Override
  public void fillMetadata(MediaDescription.Builder _builder, MediaDetails _result) {
    // An empty or null author yields an empty author list; any other author gives a one-element
    // list.
    if (TextUtils.isEmpty(_result.author)) {
      _builder.authors = TextList.Factory.of(new String[0]);
    } else {
      var _author = _result.author;
      if (_author == null) {
        _builder.authors = TextList.Factory.of(new String[0]);
      } else {
        _builder.authors = TextList.Factory.of(new String[]{_author});
      }
    }
  }

  @Override
  public void run() {
    // Kind 9 closes a tab or the browser; any other kind calls allowsBackNavigation on the NUX
    // manager's callback when one is set.
    switch (kind) {
      case 9:
      {
        final BrowserActivity _this = ((BrowserActivity.CloseTabTask) target).outer;
        var _tabs = _this.tabManager;
        int _count = _tabs.getTabCount();
        // With zero or one tab, closeBrowser(true) runs instead of closing the last tab; with
        // more, only the active tab closes, and nothing happens if none is active.
        if (_count <= 1) {
          _this.closeBrowser(true);
        } else {
          var _e = _this.tabManager;
          var _tab = _e.activeTab;
          if (_tab != null) _e.closeTab(_tab);
        }
        return;
      }
      default:
      {
        var _this = (com.opera.android.DefaultNuxManager) target;
        var _web = _this.callback;
        if (_web != null) _web.allowsBackNavigation();
        return;
      }
    }
  }
  // A result handed over through ResultConsumer is taken like one given to onResult.
  @Override
  public void consume(Object result) {
    onResult(result);
  }

  @Override
  public void deliver(Object result) {
    // Same as consume: the result goes through onResult's kind dispatch.
    onResult(result);
  }

  /** AlertDialogRequest's button click: no kind of this class is handed out as a button listener, so no case runs. */
  @Override
  public void onClicked() {
  }
}
