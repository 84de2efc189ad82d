package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

/**
 * Loads one ad request from several loaders at once (AdsProviderChain's dispatcher), at most
 * maxConcurrency of them at a time, starting them in slot order (a loader's slot is its index).
 * Each answer is put in the request's slot (an ad, or null with its error text) and the request's
 * listener is told; done is set once every slot has answered. A listener that sets done stops the
 * loads not yet started; ads that arrive after that are not taken.
 */
public final class ParallelLoader {
    /** Told after each slot's answer (AdsProviderChain.PendingRequest). */
    public interface LoadListener {
        void onResponse(LoadResult result);
    }

    public final AdLoader3[] loaders;
    public final int maxConcurrency;

    public ParallelLoader(AdLoader3[] loaders, int maxConcurrency) {
        this.loaders = loaders;
        this.maxConcurrency = Math.max(1, maxConcurrency);
    }

    /** One request's run over the loaders; starting it starts the first loads. */
    public final class LoadResult {
        public final LoadListener listener;
        public final AdRequest.RequestInfo info;
        /** Every slot answered, or the listener took its answer and wants no more. */
        public boolean done;
        private int next;
        private int running;
        private int answered;

        public LoadResult(LoadListener listener, AdRequest.RequestInfo info) {
            this.listener = listener;
            this.info = info;
            if (loaders.length == 0) {
                done = true;
                listener.onResponse(this);
                return;
            }
            startNext();
        }

        private void startNext() {
            while (!done && running < maxConcurrency && next < loaders.length) {
                int slot = next++;
                running++;
                loaders[slot].load(new SlotCallback(slot), info);
            }
        }

        /** Puts the slot's answer in the request and tells the listener; returns whether the ad was taken. */
        private boolean answer(int slot, Ad2 ad, String error) {
            running--;
            if (done) {
                return false;
            }
            answered++;
            if (listener instanceof AdsProviderChain.PendingRequest) {
                AdsProviderChain.PendingRequest request = (AdsProviderChain.PendingRequest) listener;
                request.adsBySlot.put(slot, ad);
                if (error != null) {
                    request.errors.put(slot, error);
                }
            }
            if (answered == loaders.length) {
                done = true;
            }
            listener.onResponse(this);
            startNext();
            return true;
        }

        /** A loader's answer for one slot: onFail hands over an ad, onDone ends without one. */
        private final class SlotCallback implements AdRequest.Callback2 {
            private final int slot;
            private boolean answered;

            SlotCallback(int slot) {
                this.slot = slot;
            }

            @Override
            public void onDone(String error) {
                if (answered) {
                    return;
                }
                answered = true;
                answer(slot, null, error != null ? error : "");
            }

            @Override
            public boolean onFail(Ad2 ad) {
                if (answered) {
                    return false;
                }
                answered = true;
                return answer(slot, ad, null);
            }
        }
    }
}
