/*
 * Pairs each error category one to one with the FeedbackCategory it is filed under, for example
 * CRASHES with CRASH and FEATURES with FEATURE.
 */
package unnamed;

public enum ErrorCategory {
    CRASHES(FeedbackCategory.CRASH),
    UI(FeedbackCategory.UI),
    SLOW(FeedbackCategory.SLOW),
    FEATURES(FeedbackCategory.FEATURE),
    COMPATIBILITY(FeedbackCategory.COMPATIBILITY),
    OTHER(FeedbackCategory.OTHER);

    public final FeedbackCategory category;

    ErrorCategory(FeedbackCategory category) {
        this.category = category;
    }
}
