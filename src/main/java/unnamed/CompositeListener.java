/*
 * Adapts one object to many callback interfaces: each callback method casts the stored target and
 * payload to the types that callback needs and forwards to them. The callbacks cover an on-chain
 * name lookup, toolbar tinting, icon lookup, image-search upload, reading-list access, wallpaper
 * deletion, opening permission settings, sharing and player events. Only apply and invoke read
 * kind; the other methods ignore it. Whoever builds an instance must pair target and payload with
 * the callback that will fire, since any other callback method would throw ClassCastException on
 * its casts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.material.appbar.CustomCollapsingToolbarLayout;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.api.Callback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.json.JSONException;
import com.google.android.exoplayer2.Player;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

public final class CompositeListener implements ListenerSet.ListenerEvent, PopupPresenter.Listener, ContextMenuSheet.UriOpenListener, ContextMenuHelper.ImageCallback, PaymentSheet.PaymentSheetCallback, CustomCollapsingToolbarLayout.a, AlertDialogRequest.ButtonListener, OnChainResolver.AddressConsumer, Mapper {
        // Selects which behaviour the shared callback methods run.
        public final int kind;
        /**
         * Object the firing callback forwards to; its type depends on the callback, for example an
         * OnChainResolver for onAddress or a WallpaperStorage for apply kind 1.
         */
        public final Object target;
        /**
         * Second argument for that callback, such as the result Callback in onAddress or the
         * wallpaper id in apply kind 1.
         */
        public final Object payload;

        public CompositeListener(Object target, int kind, Object payload) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }

        @Override
        public void onAddress(RemoteType.Bytes32 bytes32, RemoteType.Address address, long tag) {
            // A second call asks the resolver contract at the returned address for the name. The
            // tag (the ttl) and callback pass through unchanged, and failures reach the same
            // callback as an error result.
            OnChainResolver onChainResolver = (OnChainResolver) target;
            // The cast checks only that payload is a Callback; its type argument is not checked at
            // run time.
            Callback<Resolver.ResolveResult> callback = (Callback<Resolver.ResolveResult>) payload;
            FunctionSignature<RemoteType.Address> functionSignature = OnChainResolver.RESOLVER_FUNCTION;
            ((RpcResolver) onChainResolver.caller).call(address.value, OnChainResolver.NAME_FUNCTION, RemoteType.Utf8String.class,
                    name -> callback.onResult(name.value.isEmpty() ? Resolver.NOT_FOUND : new Resolver.ResolveResult(name.value, tag)),
                    error -> callback.onResult(Resolver.ERROR), bytes32);
        }

        @Override
        public void onScrimAlphaChanged(int alpha) {
            // The leads page's toolbar: the tint follows the scrim, light below half opacity, and
            // the theme listener keeps the fraction for the next theme change.
            LeadsFragment fragment = (LeadsFragment) target;
            LeadsFragment.ThemeChangeListener onThemeChange = (LeadsFragment.ThemeChangeListener) payload;
            // alpha runs from 0 to 255, so 100 gives about 0.39 and applyTint receives true, while
            // 128 gives about 0.502 and applyTint receives false.
            float fraction = alpha / 255.0F;
            fragment.themeHelper.applyTint(fraction < 0.5);
            onThemeChange.alpha = fraction;
        }

        @Override
        public Drawable getIcon() {
            Context context = (Context) target;
            // When the request's attribute resolves to 0, the icon falls back to whatever
            // attribute 5 resolves to.
            int resolveAttr = NotificationBuilder2.resolveAttr(context, ((SaveCardRequest) payload).resourceId);
            return DrawableUtils2.loadDrawable(context, resolveAttr == 0 ? NotificationBuilder2.resolveAttr(context, 5) : resolveAttr);
        }

        @Override
        public void onImageDownloaded(int width, int height, byte[] bytes) {
            ContextMenuSheet contextMenu = (ContextMenuSheet) target;
            SuggestionProvider2 engine = (SuggestionProvider2) payload;
            // A null or empty download ends the method with no search and no new tab.
            if (bytes != null && bytes.length > 0) {
                // The image is tied to the source URL from the context-menu parameters, and that
                // URL is what goes into the upload request.
                ImageData imageData = new ImageData(contextMenu.params.srcUrl, bytes, width, height);
                DeepLinkRouter source = DeepLinkRouter.Link;
                // The picture is uploaded to the engine's search by image; an engine without image
                // search gives no request and nothing opens.
                UrlRequest upload = engine.buildImageRequest(imageData.url, imageData.data, imageData.width, imageData.height);
                if (upload != null) {
                    contextMenu.openLinkInTab(new BrowserNavigator.NavigationRequest(upload, source), false, true);
                }
            }
        }

        /**
         * Only kind 0 uses value; kind 1 ignores it, and the default branch hands payload, not
         * value, to the callback.
         */
        @Override
        public Object apply(Object value) {
            Object payload = this.payload;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    OfflinePageManager imageCache = (OfflinePageManager) target;
                    Context context = (Context) payload;
                    Set set = (Set) value;
                    // An empty id set turns on the all-access preference flag without touching any
                    // entry; a non-empty set grants access only to the listed ids and leaves the
                    // flag unchanged.
                    if (set.isEmpty()) {
                        GeneralPrefs.Editor editor = GeneralPrefs.get(context).edit();
                        editor.editor.putBoolean("readinglist.access_after_upgrade.all_access", true);
                        editor.apply();
                    } else {
                        for (Long id : (Set<Long>) set) {
                            imageCache.setAccess(id, true);
                        }
                    }
                    return null;
                }
                case 1: {
                    WallpaperStorage storage = (WallpaperStorage) target;
                    String id = (String) payload;
                    try {
                        File metadataFile = storage.metadataFile(id);
                        WallpaperStorage.Entry entry = WallpaperStorage.Entry.fromJson(new String(FileUtils.readBytes(metadataFile), StandardCharsets.UTF_8));
                        // The image file name comes from the parsed metadata and is resolved
                        // against the storage directory.
                        File imageFile = new File(storage.directory, entry.fileName);
                        // Both deletions must succeed for TRUE. Because && short-circuits, a
                        // failed metadata delete leaves the image file in place, while a failed
                        // image delete after a successful metadata delete returns FALSE with the
                        // metadata already gone.
                        if (metadataFile.delete() && imageFile.delete()) {
                            return Boolean.TRUE;
                        }
                    } catch (IOException | JSONException e) {
                        // Unreadable or malformed metadata counts as a failed delete.
                    }
                    return Boolean.FALSE;
                }
                default:
                    ((Callback) target).onResult(payload);
                    return null;
            }
        }

        @Override
        public void onClicked() {
            PermissionHelper.PermissionRequest permissionRequest = (PermissionHelper.PermissionRequest) target;
            BaseBrowserActivity baseBrowserActivity = (BaseBrowserActivity) payload;
            // The flag is set before the settings screen opens, so it is already true when the
            // result callback later runs.
            permissionRequest.requested = true;
            AuthRunnable authRunnable = new AuthRunnable(permissionRequest, 23);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The settings screen opens on this app's own details page, addressed by a package URI
            // built from the activity's package name.
            intent.setData(Uri.fromParts("package", baseBrowserActivity.getPackageName(), null));
            intent.putExtra(":settings:fragment_args_key", "permission_settings");
            // The activity result is routed through a DispatchingResultCallback wrapping an
            // AuthRunnable over the same permission request.
            baseBrowserActivity.startActivityWithCallback(intent, new DispatchingResultCallback(authRunnable, 1));
        }

        /**
         * The view only supplies the context for the launch; the URI and MIME type are wrapped as
         * a stream share.
         */
        @Override
        public void onOpenUri(Uri uri, String mimeType) {
            ((ShareLauncher) target).launch(((View) payload).getContext(), SharingWrapper.forStream(uri, mimeType));
        }

        @Override
        public void invoke(Object receiver) {
            int kind = this.kind;
            Object payload = this.payload;
            Object target = this.target;
            switch (kind) {
                // Kinds 1 and 2 are deliberate no-ops. Kinds 3 to 7 and any unknown kind share the
                // position-discontinuity branch.
                // Kinds 0 and 8 were the player library's own two-argument onTracksChanged events (made only
                // inside the library; Player.Listener on the class path takes Tracks): nothing in the app makes them.
                case 0:
                    return;
                case 1:
                    return;
                case 2:
                    return;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                default:
                    Player.PositionInfo oldPosition = (Player.PositionInfo) target;
                    Player.PositionInfo newPosition = (Player.PositionInfo) payload;
                    // The receiver is cast without a check, so for these kinds it must be a
                    // Player.Listener.
                    Player.Listener listener = (Player.Listener) receiver;
                    // Both the one-argument and the three-argument onPositionDiscontinuity are
                    // called, each with reason 0, so a listener that overrides either form
                    // receives the event.
                    listener.onPositionDiscontinuity(0);
                    listener.onPositionDiscontinuity(oldPosition, newPosition, 0);
                    return;
                case 8:
                    // Although written after default, kind 8 still matches its own label and
                    // returns without calling the listener.
                    return;
            }
        }
    }
