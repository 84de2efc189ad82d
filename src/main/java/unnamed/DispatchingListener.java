/*
 * One small class serves as the callback for several unrelated single-method interfaces: each
 * interface method casts target and extra to the types that callback needs and forwards to them.
 * Only invoke looks at kind, which picks the player event to deliver; every other method ignores
 * it and relies on the instance having been built with a matching target and extra. The
 * constructor takes target before kind, unlike the field order.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.android.wallet2.WalletContext;
import com.opera.api.Callback;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.play.core.tasks.OnFailureListener;

public final class DispatchingListener implements ListenerSet.ListenerEvent, SuccessListener, ContextMenuHelper.ExtensionCallback, BundleStringWriter, AlertDialogRequest.ButtonListener, OnChainResolver.AddressConsumer, OnFailureListener
{
    /**
     * Selects the branch in invoke; any value other than 0, 1 and 4 falls into the position-change
     * case.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    
    public DispatchingListener(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            // Delivers a position change with target as the old position and extra as the new one:
            // the one-argument form is called before the three-argument form, both with reason 0.
            default: {
                final Player.PositionInfo oldPosition = (Player.PositionInfo)this.target;
                final Player.PositionInfo newPosition = (Player.PositionInfo)this.extra;
                final Player.Listener listener = (Player.Listener)o;
                listener.onPositionDiscontinuity(0);
                listener.onPositionDiscontinuity(oldPosition, newPosition, 0);
                return;
            }
            // Kind 4 was the player library's own two-argument onTracksChanged event (made only inside the
            // library; Player.Listener on the class path takes Tracks): nothing in the app makes it.
            case 4: {
                return;
            }
            // Kinds 0 and 1 only cast the listener and call getClass, which throws on a null
            // listener; no event is delivered.
            case 1: {
                ((AnalyticsListener)o).getClass();
                return;
            }
            case 0: {
                ((AnalyticsListener)o).getClass();
                return;
            }
        }
    }
    
    @Override
    public final void onSuccess(final Object o) {
        // The result object is ignored; the byte array captured as extra is what reaches the
        // callback.
        final Callback callback = (Callback)this.target;
        final byte[] array = (byte[])this.extra;
        callback.onResult2(array);
    }
    
    @Override
    public final void onAddress(final RemoteType.Bytes32 bytes32, final RemoteType.Address address, final long id) {
        // The resolver's address is queried with the node as the only argument; a failed call
        // yields Resolver.ERROR, and the id passed in is carried into a found result.
        final OnChainResolver onChainResolver = (OnChainResolver)this.target;
        final Callback<Resolver.ResolveResult> callback = (Callback<Resolver.ResolveResult>)this.extra;
        // A zero address is no record; any other is handed on as "0x" and 20 bytes of hex.
        ((RpcResolver) onChainResolver.caller).call(address.value, OnChainResolver.ADDR_FUNCTION, RemoteType.Address.class,
                addr -> callback.onResult(addr.value.signum() == 0 ? Resolver.NOT_FOUND
                        : new Resolver.ResolveResult("0x" + HexCodec.encodeHexString(
                                DrawableUtils2.toFixedLength(20, addr.value.toByteArray())), id)),
                error -> callback.onResult(Resolver.ERROR), new RemoteType[]{bytes32});
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        final ModuleLoader moduleLoader = (ModuleLoader)this.target;
        final WalletContext walletContext = (WalletContext)this.extra;
        // The pending-install flag is cleared before the wallet context is reset, whatever the
        // exception.
        moduleLoader.installRequested = false;
        walletContext.reset();
    }
    
    @Override
    public final void onClicked() {
        final DefaultBrowserPrompt prompt = (DefaultBrowserPrompt)this.target;
        final Callback callback = (Callback)this.extra;
        // Hands the prompt and the stored callback to a BrowserCheckHandler that receives the
        // request's result.
        DefaultBrowserChecker.request(prompt.activity, prompt.settings, prompt.origin, new BrowserCheckHandler(prompt, 8, callback));
    }
    
    @Override
    public final void onFileExtension(final String extension) {
        final ContextMenuSheet delegate = (ContextMenuSheet)this.target;
        final ImageView imageView = (ImageView)this.extra;
        // Nothing is shared when the extension is null or the platform MimeTypeMap knows no MIME
        // type for it, as with an unrecognised extension.
        if (extension != null) {
            final String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeTypeFromExtension != null) {
                // The share helper is created on first use and kept on the sheet, so later shares
                // reuse it.
                if (delegate.shareHelper == null) {
                    delegate.shareHelper = new ShareHelper2(delegate.getContext2());
                }
                final ShareHelper2 shareHelper = delegate.shareHelper;
                final SharingWrapper request = new SharingWrapper(11);
                ((Intent) request.delegate).setType(mimeTypeFromExtension);
                shareHelper.share(request, delegate.tab, new ResultHandler(delegate, 4, imageView));
            }
        }
    }
    
    @Override
    public final void putString(final Bundle bundle, final String requestKey) {
        final SyncAuthPortal syncAuthPortal = (SyncAuthPortal)this.target;
        final Callback callback = (Callback)this.extra;
        // Only results for the sync auth portal request key are handled. The callback gets true
        // only for result code -1 (Activity.RESULT_OK), and only while a result is awaited; the
        // flag is cleared either way, so a further result while it stays false is not passed on.
        if ("SyncAuthPortalFragment_request".equals(requestKey)) {
            final int resultCode = bundle.getInt("result_code");
            if (syncAuthPortal.awaitingResult) {
                callback.onResult2(-1 == resultCode);
            }
            syncAuthPortal.awaitingResult = false;
        }
    }
}
