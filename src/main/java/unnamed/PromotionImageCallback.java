package unnamed;

import android.graphics.Bitmap;

import com.opera.android.search.YandexPromotionTabHelper;

/**
 * Receives the promotion, the request that loaded the image, the resulting bitmap and the loader
 * used.
 */
public interface PromotionImageCallback {
    void onImageLoaded(YandexPromotionTabHelper.Promotion promotionData, PromotionImageLoader.Request imageRequest, Bitmap bitmap, ImageFetcher imageLoader);
}
