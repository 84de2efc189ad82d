/*
 * Each method adapts one callback shape to the captured target and extra. The uses are forwarding
 * an update level in reverse direction, denying a permission on cancel, fanning a file extension
 * out to two callbacks, collecting sidebar panels and removing a synced folder. In apply, the
 * object turns a remote config fetch outcome into a state result, forwards media metadata or runs
 * a pending action.
 */
package unnamed;

import android.media.MediaMetadata;
import android.view.View;

import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;
import com.opera.android.custom_views.AccentSelector;
import unnamed.ViewUtils;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.media.MediaNotifier;
import com.opera.android.media.MediaObserver;
import com.opera.android.media.MediaSource;
import com.opera.android.sync.SyncedSpeedDialsFragment;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.List;

import org.json.JSONException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many callback interfaces. kind picks the branch in apply and invoke, and target
 * and extra are cast to whatever each method expects, so a mismatched pair fails with
 * ClassCastException.
 */
// Not a ViewUtils.ViewVisitor in source: its void apply(V) and Mapper's Object apply(Object) share
// one erasure, which only bytecode allows; visit(Object) keeps that body.
public final class DelegatingCallback4 implements Mapper, ContextMenuHelper.ExtensionCallback, ValueFunction,
        Results.Listener, AlertDialogRequest.DismissListener, AccentSelector.Listener,
        ActionHandlers.Handler, AlertDialogRequest.ButtonListener, ListenerSet.ListenerEvent, ResultListener7 {

  public final int kind;
  public final Object target;
  public final Object extra;

  public DelegatingCallback4(Object target, int kind, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  // Kind 3 (UpdateRequiredDialogProvider.createResultListener): the dialog's result is accept's.
  public void onResult(Level4 level) {
    accept(level);
  }

  /**
   * The level is passed on with Direction.REVERSE and with extra as a String; target must be a
   * BrowserEventSink.
   */
  public void accept(Level4 level) {
    ((BrowserEventSink) this.target).onXPageUpdate(
            level,
            Direction.REVERSE,
            ((String) this.extra)
    );
  }

  /**
   * Any reason other than CANCELLED leaves the callback untouched.
   */
  public void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
    PermissionHelper.PermissionCallback callback = (PermissionHelper.PermissionCallback) this.target;
    if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
      // A cancelled rationale dialog ends the request ungranted, like its negative button
      // (ActionAdapter2.onClicked): PermissionCallback's end without a grant is onDenied.
      callback.onDenied();
    }
  }

  /**
   * target is told first, then extra, so if target throws, extra is never called.
   */
  public void onFileExtension(String text) {
    ((ContextMenuHelper.ExtensionCallback) this.target).onFileExtension(text);
    ((ContextMenuHelper.ExtensionCallback) this.extra).onFileExtension(text);
  }

  public Object apply(Object arg) {

    switch (kind) {
      // Kind 0 maps a fetch outcome to a config state result. The time is read once up front, so
      // every result, failures included, carries a Fetched source with that time. NotModified
      // gives Unmodified, NoContent and NotFound both give Empty, and Gone gives Disabled. Content
      // gives Success when its body parses as a JSON object, and a parse error or a failed outcome
      // gives Failure.
      case 0: {
        Function1 callback = (Function1) this.target;
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.extra;
        Object value = ((Outcome) arg).value;
        long time = fetcher.timeProvider.invoke().time;
        RemoteConfigState.Source.Fetched source = new RemoteConfigState.Source.Fetched(time);
        RemoteConfigState.Result result;
        if (Outcome.exceptionOrNull(value) == null) {
          RemoteConfigFetcher.FetchResult response = (RemoteConfigFetcher.FetchResult) value;
          if (Equality.areEqual(response, RemoteConfigFetcher.FetchResult.NotModified.INSTANCE)) {
            result = new RemoteConfigState.Result.Unmodified(source);
          } else if (Equality.areEqual(response, RemoteConfigFetcher.FetchResult.NoContent.INSTANCE)) {
            result = new RemoteConfigState.Result.Empty(source);
          } else if (Equality.areEqual(response, RemoteConfigFetcher.FetchResult.NotFound.INSTANCE)) {
            result = new RemoteConfigState.Result.Empty(source);
          } else if (Equality.areEqual(response, RemoteConfigFetcher.FetchResult.Gone.INSTANCE)) {
            result = new RemoteConfigState.Result.Disabled(source);
          } else {
            // Any other response type throws NoWhenBranchMatchedException instead of yielding a
            // result.
            if (!(response instanceof RemoteConfigFetcher.FetchResult.Content)) {
              throw new kotlin.NoWhenBranchMatchedException();
            }
            String content = ((RemoteConfigFetcher.FetchResult.Content) response).body;
            try {
              org.json.JSONObject json = new org.json.JSONObject(content);
              // Success keeps both the parsed config and the raw JSON object.
              result = new RemoteConfigState.Result.Success(source, RemoteConfigParser.parse(json), json);
            } catch (JSONException e) {
              result = new RemoteConfigState.Result.Failure(source);
            }
          }
        } else {
          result = new RemoteConfigState.Result.Failure(source);
        }
        callback.invoke(result);
        return Unit.INSTANCE;
      }
      // Kind 1 forwards the metadata for the captured source. The listener must be a
      // MediaNotifier, and this branch returns null rather than Unit.
      case 1: {
        MediaObserver.Listener listener = (MediaObserver.Listener) this.target;
        MediaSource item = (MediaSource) this.extra;
        MediaMetadata metadata = (MediaMetadata) arg;
        ((MediaNotifier) listener).onMetadataChanged(item, metadata);
        return null;
      }
      // Every kind other than 0 and 1 lands here, including kind 3, which also serves onResult.
      // The captured string goes to PendingActionHandler.handle with the constant 2.
      default: {
        PendingActionHandler handler = (PendingActionHandler) this.target;
        String value = (String) this.extra;
        PendingActionHandler.handle(handler, value, 2);
        return Unit.INSTANCE;
      }
    }
  }


  /**
   * For each available SidebarPanel, adds an entry pairing extra's view with that panel to the
   * target list. Views that are not panels, and unavailable panels, are skipped.
   */
  public void visit(Object _v) {
    View child = (View) _v;

    if (child instanceof SidebarPanel) {
      SidebarPanel panel = (SidebarPanel) child;
      if (panel.isAvailable()) {
        ((List) this.target).add(new SidebarPanelEntry(((View) this.extra), panel));
      }
    }
  }


  @Override
  public void onClicked() {
    // Both casts run before the removal, so a mismatched pair fails before any favorite changes.
    SyncedSpeedDialsFragment fragment = (SyncedSpeedDialsFragment) this.target;
    FavoriteFolder folder = (FavoriteFolder) this.extra;
    // The "remove device" dialog's delete button: the device's synced folder leaves the favorites.
    AppServices.getFavorites().removeFavorite(folder);
    fragment.updateContent();
  }

  /**
   * Both branches only call getClass, which throws NullPointerException for a null t and otherwise
   * has no effect, so kind makes no difference.
   */
  public void invoke(Object t) {
    switch (kind) {
      case 0:
        ((StateObserver) t).getClass();
        return;
      default:
        ((StateObserver) t).getClass();
        return;
    }
  }
}
