/*
 * A Callback whose onResult2 runs one of four handlers chosen by a case id, casting up to three
 * captured objects and the result to the types that handler needs. Case 0 stores a picked offline
 * pages location. Case 1 switches a media player to a chosen format. Case 2 reports the selected
 * favorites. Every other id uses a resolver address to query an ENS resolver contract for several
 * keys.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseBooleanArray;

import com.google.common.collect.ImmutableList;
import com.opera.android.media.FormatSelector;
import com.opera.android.media.WebMediaPlayerManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.wallet.ens.ContractCaller;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.math.BigInteger;
import java.util.List;

public final class SwitchedCallback implements Callback
{

    public final int id;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public SwitchedCallback(int caseId, Object primary, Object secondary, Object tertiary)
    {
        this.id = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onResult2(Object data)
    {

        int id = this.id;
        Object primary = this.primary;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        switch (id)
        {
        case 0:
            OfflinePageSaver saver = (OfflinePageSaver) primary;
            SettingsManager settings = (SettingsManager) secondary;
            Uri oldUri = (Uri) tertiary;
            Uri newUri = (Uri) data;

            // These getClass calls throw NullPointerException at once if the saver or the settings
            // are null.
            saver.getClass();

            settings.getClass();

            // The new location is saved before the comparison, whatever its outcome.
            settings.setStringSetting("offline_pages_location", newUri.toString());
            // The preference resync runs only when the new URI equals the old one and the page
            // manager's sync is enabled; a null oldUri throws here.
            if (oldUri.equals(newUri))
            {

                // The saver's pageStore must be an OfflinePageManager for this cast.
                OfflinePageManager cache = (OfflinePageManager) saver.pageStore;

                PreferenceSync sync = cache.preferenceSync;
                if (sync.enabled)
                {
                    SharedPreferences preferences = sync.preferencesProvider.get();
                    sync.apply(preferences, true);
                }
            }

            return;

        case 1:
            WebMediaPlayerManager playerManager = (WebMediaPlayerManager) primary;
            List formats = (List) secondary;
            List creators = (List) tertiary;
            FormatSelector.Format format = (FormatSelector.Format) data;

            playerManager.getClass();

            // The format's index in formats selects the creator at the same index in creators, so
            // the two lists must be parallel; a format not in formats gives -1, and get then
            // throws IndexOutOfBoundsException.
            int i = formats.indexOf(format);
            WebMediaPlayerManager.InstanceCreator creator = (WebMediaPlayerManager.InstanceCreator) creators.get(i);
            playerManager.selectFormat(creator, new ChangeDispatcher(playerManager, 21));

            return;

        case 2:
            FavoritesCache favoritesCache = (FavoritesCache) primary;
            Callback resultCallback = (Callback) secondary;
            ImmutableList favorites = (ImmutableList) tertiary;
            SparseBooleanArray selected = (SparseBooleanArray) data;

            // The cache's pending request is cleared before the result is built and reported.
            favoritesCache.pendingRequest = null;

            int j = 0;
            ImmutableList.Builder builder = new ImmutableList.Builder();
            int size = favorites.size();
            // Keeps each favorite whose index is set in the selection. Indices missing from the
            // SparseBooleanArray count as false, so {1: true} over three favorites keeps only the
            // second one.
            for (; j < size; j++)
            {
                if (selected.get(j))
                {
                    builder.add((CacheKey3) favorites.get(j));
                }
            }

            // The result is an immutable list in the favorites' original order.
            resultCallback.onResult2(builder.build());

            return;

        default:
            Callback callback = (Callback) primary;
            // The secondary object must be an RpcResolver, because the remote call below casts it
            // to one.
            ContractCaller provider = (ContractCaller) secondary;
            RemoteType.Uint256 uintArg = (RemoteType.Uint256) tertiary;
            RemoteType.Address resolverAddress = (RemoteType.Address) data;

            FunctionSignature<RemoteType.Address> resolverOf = EnsNameResolver.RESOLVER_OF;

            // The zero address means no resolver is set, so NOT_FOUND is reported without a remote
            // call.
            if (resolverAddress.value.equals(BigInteger.ZERO))
            {
                callback.onResult2(Resolver.NOT_FOUND);
                return;
            }

            // All three keys are asked for in a single getMany call on the resolver contract.
            String[] keys = {"dweb.ipfs.hash", "ipfs.html.value", "dns.ttl"};
            RemoteType.Utf8StringArray keyArray = new RemoteType.Utf8StringArray(keys);
            BigInteger address = resolverAddress.value;
            FunctionSignature getMany = EnsNameResolver.GET_MANY;
            // A success reaches the caller's callback through EnsResultCallback and an error
            // through a CallbackRelay with case 2; both wrap the same callback.
            EnsResultCallback ensResultCallback = new EnsResultCallback(callback);
            CallbackRelay errorCallback = new CallbackRelay(2, callback);
            // The key array comes first, then the captured uint256 argument.
            RemoteType[] arguments = {keyArray, uintArg};

            ((RpcResolver) provider).call(address,
                getMany,
                RemoteType.Utf8StringArray.class,
                ensResultCallback,
                errorCallback,
                arguments);

            return;
        }
    }
}
