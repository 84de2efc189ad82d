/*
 * Sets up a ServiceBinder for an in-app review service, using the bind intent action and service
 * class name shown. It also stores the calling context's package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ReviewManager {
    /**
     * Static, so every ReviewManager instance logs under the same "ReviewService" tag.
     */
    public static final ByteBufferSource LOGGER = new ByteBufferSource("ReviewService");
    public final String packageName;
    public final ServiceBinder<InAppReviewService> reviewService;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("111com.android.vending");
        // Built in the constructor; the binder receives the context, logger, service class name,
        // intent and MathUtils.REVIEW_SERVICE_BINDER together.
        this.reviewService = new ServiceBinder<InAppReviewService>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, MathUtils.REVIEW_SERVICE_BINDER);
    }
}
