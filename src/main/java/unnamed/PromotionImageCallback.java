package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a partner search promotion once its icon has loaded: the completion to run when the
 * promotion is done or skipped, the promotion's prompt, its icon and the holder of the infobar
 * manager that shows it (PromptFactory is the implementation).
 */
public interface PromotionImageCallback {
    void onImageLoaded(Runnable completion, PartnerSearchPromotion.PartnerInfobarRequest request, Bitmap bitmap, InfobarHolder holderContainer);
}
