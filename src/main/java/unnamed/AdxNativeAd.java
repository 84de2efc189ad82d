package unnamed;

import android.text.TextUtils;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdFactory;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.FrequencyCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdxNativeAd extends ActivityAd implements AdFactory, FrequencyCache.Keyed {
    public final AdItem adModel;

    public AdxNativeAd(String placement, String key, String creativeId, String adId, String metaInfo, String metaDetail, AdsSettings.AdsRequestOptions adsRequestOptions, String source, AdItem adItem, AdxAdsProvider.AdEventForwarder adEventForwarder, AdManager adManager, ZoomLevel zoomLevel) {
        super(placement, key, creativeId, adId, "", metaInfo, metaDetail, adsRequestOptions, source, AdNetwork.ADX, adEventForwarder, adManager, zoomLevel);
        this.adModel = adItem;
    }

    @Override // com.opera.android._ads.FrequencyCache.Keyed
    public final int key() {
        AdItem adItem = this.adModel;
        AdAsset asset = adItem.nativeAsset;
        // The key uses the native asset's identifier when present, else the ad's own.
        int idHash = asset != null ? asset.identifier.hashCode() : adItem.identifier.hashCode();
        // Combines the hashes as size*31 + id with wrapping int arithmetic. For example, hashes 2
        // and 5 give 67.
        return this.adSize.name().hashCode() * 31 + idHash;
    }

    @Override // com.opera.android._ads.AdFactory
    public final com.opera.android._ads.AdItem create(AdsSettings.AdsRequestOptions adsRequestOptions, AdSettings2 adSettings2, ViewModelBase tracker, com.opera.android._ads.AdItem.AdCallback callback) {
        return new SimpleAdItem(this, adsRequestOptions, adSettings2, tracker, callback);
    }

    @Override // com.opera.android._ads.Ad2
    public final boolean isReadyToShow() {
        // Ready until it was added: onAdded destroys the model.
        return !this.adModel.destroyed;
    }

    @Override // com.opera.android._ads.ActivityAd, com.opera.android._ads.Ad2
    public final void onAdded() {
        super.onAdded();
        // The model is destroyed only after the superclass has handled the addition.
        this.adModel.destroy();
    }

    @Override // com.opera.android._ads.ActivityAd
    public final AdCategory getExtra() {
        return AdxAdsProvider.toCategory(this.adModel.format);
    }

    @Override // com.opera.android._ads.Ad2
    public final List<Ad2.BlockReason> getBlockReasons() {
        AdItem adItem = this.adModel;
        // Block reasons exist only when an ad choices URL is present; otherwise the list is empty.
        if (!TextUtils.isEmpty(adItem.adChoicesUrl)) {
            int[] reasons = ConcatUtil.ordinals(4);
            ArrayList<Ad2.BlockReason> list = new ArrayList<>(reasons.length);
            for (int reason : reasons) {
                list.add(new AdChoiceReason(reason, adItem));
            }
            return list;
        }
        return Collections.emptyList();
    }

    @Override // com.opera.android._ads.Ad2
    public final boolean canRefresh() {
        // Only BIG_CARD ads can refresh.
        return this.adModel.format == AdFormat.BIG_CARD;
    }

    public final boolean isSpecialFormat() {
        // Matches enum ordinals, so reordering AdFormat changes which formats count as special.
        switch (this.adModel.format.ordinal()) {
            case 8:
            case 14:
            case 18:
            case 19:
            case 20:
                return true;
            default:
                return false;
        }
    }

    public static final class AdChoiceReason extends Ad2.BlockReason {
        public final int reason2;
        public final AdItem adData;

        public AdChoiceReason(int reason, AdItem adItem) {
            super(kindFor(reason));
            this.reason2 = reason;
            this.adData = adItem;
        }

        /**
         * Accepts 1 to 4 only. 0 throws a NullPointerException through throw null, and any other
         * value outside that range throws IllegalArgumentException.
         */
        private static Ad2.BlockReason.ReasonKind kindFor(int reason) {
            Ad2.BlockReason.ReasonKind reasonKind;
            if (reason == 0) {
                throw null;
            }
            int reasonIndex = reason - 1;
            if (reasonIndex == 0) {
                reasonKind = Ad2.BlockReason.ReasonKind.NOT_RELEVANT;
            } else if (reasonIndex == 1) {
                reasonKind = Ad2.BlockReason.ReasonKind.INAPPROPRIATE;
            } else if (reasonIndex == 2) {
                reasonKind = Ad2.BlockReason.ReasonKind.NOT_INTERESTED;
            } else {
                if (reasonIndex != 3) {
                    throw new IllegalArgumentException();
                }
                reasonKind = Ad2.BlockReason.ReasonKind.TOO_OFTEN;
            }
            return reasonKind;
        }

        @Override // com.opera.android._ads.Ad2.BlockReason
        public final String getTitle() {
            return null;
        }

        @Override // com.opera.android._ads.Ad2.BlockReason
        public final String getMessage() {
            return null;
        }

        @Override // com.opera.android._ads.Ad2.BlockReason
        public final void execute() {
            AdItem adItem = this.adData;
            if (!TextUtils.isEmpty(adItem.adChoicesUrl)) {
                String url = adItem.adChoicesUrl;
                if (url.contains("{choiceId}")) {
                    // The substituted URL stays local, so the shared ad item keeps its
                    // placeholder for later reasons on the same ad.
                    url = url.replace("{choiceId}", String.valueOf(ChoiceIds.idFor(this.reason2)));
                }
                AdTracker tracker = AdsServices.Holder.services.tracker;
                AdEvent2 event = AdEvent2.AD_CHOICE;
                tracker.getClass();
                AdTracker.report(url, event);
            }
        }
    }
}
