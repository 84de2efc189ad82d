/*
 * Combines an ordered list of ad providers into one provider, where a provider's position is its
 * slot and lower slots win. load registers a PendingRequest and hands it to a ParallelLoader built
 * over the same providers. On each response the request looks for the lowest usable slot, and once
 * it settles it reports either one ad or the joined error texts and destroys every other ad it
 * collected. createAd takes an ad a pending request already holds before asking the provider
 * itself. While any request is pending, getStatus reports LOADING and dispatchRequest answers with
 * no ad.
 */
package unnamed;

import android.util.SparseArray;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import android.util.Pair;

public final class AdsProviderChain extends AbstractAdsProvider implements AdRequest {

    /**
     * Copy of the list given to the constructor, so later changes to the caller's list do not
     * reach the chain; the order here is the slot order.
     */
    public final ArrayList providers;
    public final AdsCache cache;
    public final ParallelLoader dispatcher;
    /**
     * Requests started by load and not yet answered; onResponse removes each one when it settles.
     */
    public final ArrayList pendingRequests = new ArrayList(1);

    /**
     * Collects the ads and error texts of one load call by slot, and answers its callback once a
     * winner or the end of the load is reached.
     */
    public final class PendingRequest implements ParallelLoader.LoadListener {
        public final SparseArray<Ad2> adsBySlot = new SparseArray<>();
        public final SparseArray<String> errors = new SparseArray<>();
        public AdRequest.Callback2 callback;

        public PendingRequest(AdRequest.Callback2 callback) {
            this.callback = callback;
        }

        public final void onResponse(ParallelLoader.LoadResult result) {
            int index = 0;
            int slot = 0;
            // Walk the slots from 0 upwards until one holds an ad or a slot is missing.
            while (true) {
                int keyIndex = this.adsBySlot.indexOfKey(slot);
                if (keyIndex < 0) {
                    // A missing slot means that provider has not answered yet, so no higher slot
                    // may win. A slot present but null was answered without an ad or was taken by
                    // createAd. For example, slots {0: null, 1: ad} pick slot 1, while {1: ad}
                    // with slot 0 missing keeps waiting.
                    slot = -1;
                    break;
                }

                if (this.adsBySlot.valueAt(keyIndex) != null) {
                    break;
                }

                ++slot;
            }

            // Settles when a winner was found or the load reports it is done; otherwise nothing
            // happens until the next response. With done and no winner, slot is -1, the lookup
            // under -1 finds no ad and the errors are reported.
            if (slot != -1 || result.done) {
                Ad2 ad = this.adsBySlot.get(slot);
                if (ad != null) {
                    // The winning slot is kept with a null value so the cleanup loop below does
                    // not destroy the ad being handed out.
                    this.adsBySlot.put(slot, null);
                }

                AdRequest.Callback2 callback = this.callback;
                // Removing the request before calling out lets getStatus and dispatchRequest treat
                // the chain as idle while the callback runs.
                AdsProviderChain.this.pendingRequests.remove(this);
                result.done = true;
                this.callback = null;
                if (ad == null) {
                    StringBuilder builder = new StringBuilder();
                    int errorIndex = 0;

                    // Error texts are joined in slot order, each followed by a newline: errors {0:
                    // "timeout", 2: "no fill"} give "timeout\nno fill\n", and no errors give an
                    // empty string.
                    while (errorIndex < this.errors.size()) {
                        builder.append(this.errors.valueAt(errorIndex));
                        builder.append('\n');
                        ++errorIndex;
                    }

                    callback.onDone(builder.toString());
                } else {
                    // Records the chain, held weakly, and the winning slot as the ad's owner
                    // before the ad is passed on.
                    AdsProviderChain.this.cache.adOwners.put(ad,
                            new Pair<>(new WeakReference<>(AdsProviderChain.this), slot));
                    if (!callback.onFail(ad)) {
                        ad.destroy();
                    }

                    // Every other ad collected for this request is destroyed and the slots
                    // cleared, so only the winner survives.
                    while (index < this.adsBySlot.size()) {
                        Ad2 other = this.adsBySlot.valueAt(index);
                        if (other != null) {
                            other.destroy();
                        }

                        ++index;
                    }

                    this.adsBySlot.clear();
                }
            }
        }
    }

    /**
     * A null concurrency leaves the number of providers loading at once unbounded, using
     * Integer.MAX_VALUE. Converting to an AdLoader3 array makes any other element fail here with
     * ArrayStoreException.
     */
    public AdsProviderChain(ArrayList providers, AdsCache cache, SwitchingListener switchingListener, AdsSettings.ConcurrencySettings concurrency) {
        super(switchingListener);
        this.providers = new ArrayList(providers);
        this.cache = cache;
        ArrayList list = this.providers;
        AdLoader3[] loaders = (AdLoader3[]) list.toArray(new AdLoader3[0]);
        int maxConcurrency;
        if (concurrency != null) {
            maxConcurrency = concurrency.maxConcurrency;
        } else {
            maxConcurrency = Integer.MAX_VALUE;
        }

        this.dispatcher = new ParallelLoader(loaders, maxConcurrency);
    }

    @Override
    public final AdsLoadStatus getStatus() {
        // A pending load outranks provider status. Otherwise the first available provider speaks
        // for the chain, and UNAVAILABLE is returned when none is available.
        if (!this.pendingRequests.isEmpty()) {
            return AdsLoadStatus.LOADING;
        } else {
            int index = this.findAvailableProvider();
            return index == -1 ? AdsLoadStatus.UNAVAILABLE : ((AdLoader3)this.providers.get(index)).getStatus();
        }
    }

    @Override
    public final void load(AdRequest.Callback2 callback, AdRequest.RequestInfo info) {
        if (!this.isAvailable()) {
            // With 3 providers the callback gets "concurrent=false, providers count=3\nads
            // provider not available", and no request is queued.
            callback.onDone(String.format(Locale.US, "concurrent=%s, providers count=%s\n%s", false, this.providers.size(), "ads provider not available"));
        } else {
            PendingRequest request = new PendingRequest(callback);
            // The request is listed before the dispatcher's LoadResult is built, so getStatus
            // already reports LOADING for this load.
            this.pendingRequests.add(request);
            ParallelLoader loader = this.dispatcher;
            loader.new LoadResult(request, info);
        }
    }

    @Override
    public final boolean isAvailable() {
        return this.findAvailableProvider() >= 0;
    }

    @Override
    public final Ad2 createAd(AdRequest.RequestInfo info) {
        ArrayList list = this.providers;
        int count = list.size();
        int index = 0;

        while (index < count) {
            Ad2 ad = null;
            Iterator iterator = this.pendingRequests.iterator();

            while (iterator.hasNext()) {
                PendingRequest request = (PendingRequest) iterator.next();
                // An ad a pending request already holds for this slot is taken first. Its slot is
                // set to null, not removed, so onResponse still treats the slot as answered and
                // cannot hand the same ad out again.
                ad = request.adsBySlot.get(index);
                if (ad != null) {
                    request.adsBySlot.put(index, null);
                }

                if (ad != null) {
                    break;
                }
            }

            if (ad == null) {
                // The provider is asked directly only when no pending request holds an ad for this
                // slot. A null answer moves on to the next slot, and null is returned when every
                // slot comes up empty.
                ad = ((AdLoader3) list.get(index)).fetchAd(info);
            }

            if (ad != null) {
                // The same owner record that onResponse makes: the chain, weakly held, and the
                // slot the ad came from.
                this.cache.adOwners.put(ad, new Pair<>(new WeakReference<>(this), index));
                return ad;
            }

            ++index;
        }

        return null;
    }

    @Override
    public final void dispatchRequest(AbstractAdsProvider.AdsLoadCallback callback, AdsSettings.AdsRequestOptions options) {
        // While a load is pending, no second request is dispatched and the callback gets null at
        // once.
        if (this.pendingRequests.isEmpty()) {
            super.dispatchRequest(callback, options);
        } else {
            callback.onAdLoaded(null);
        }

    }

    // Only the first available provider decides.
    @Override
    public final boolean isReady() {
        for (AdLoader3 provider : (ArrayList<AdLoader3>) this.providers) {
            if (!provider.isAvailable()) {
                continue;
            }

            if (!(provider instanceof AbstractAdsProvider) || !((AbstractAdsProvider) provider).isReady()) {
                return false;
            }

            break;
        }

        // Also reached when no provider is available, so an empty or fully unavailable chain
        // counts as ready.
        return true;
    }

    /** The chain's load status, as getStatus tells it. */
    @Override
    public final AdsLoadStatus getAdapter() {
        return getStatus();
    }

    /** The chain keeps no request config of its own: nothing to drop. */
    @Override
    public final void discardConfig(AdsSettings.AdRequestOptions config) {
    }

    /** The chain carries no priority of its own. */
    @Override
    public final int getPriority() {
        return 0;
    }

    /**
     * Returns the index of the first provider reporting available, or -1 when none does; getStatus
     * and isAvailable rely on that -1.
     */
    public final int findAvailableProvider() {
        int index = 0;
        while (index < this.providers.size()) {
            if (((AdLoader3) this.providers.get(index)).isAvailable()) {
                return index;
            }

            ++index;
        }

        return -1;
    }
}
