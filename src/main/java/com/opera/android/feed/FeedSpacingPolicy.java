/*
 * Gives fixed positions to three item types and returns -1, meaning no insert, for every other
 * type. An onboarding item goes to index 3, at most once. Sync hint and booking carousel items go
 * to index 0. Each fixed slot is refused when minPos lies past it.
 */
package com.opera.android.feed;

import java.util.List;

import unnamed.FeedItem;
import unnamed.FeedItemCallback;

public final class FeedSpacingPolicy implements FeedItemCallback {

    public FeedSpacingPolicy() {
    }

    @Override
    public final int findInsertPosition(Class<? extends FeedItem> type, List<FeedItem> items, int minPos) {
        // The onboarding item goes to position 3, once only
        if (FeedOnboardingAspect.Item.class.isAssignableFrom(type)) {
            // Example: 2 items with minPos 1 give 2 + 1 = 3, enough to place the item at 3. minPos
            // 4, or 1 item with minPos 1, returns -1.
            if (minPos > 3 || items.size() + minPos < 3) {
                return -1;
            }
            for (FeedItem item : items) {
                if (FeedOnboardingAspect.Item.class.isAssignableFrom(item.getClass())) {
                    return -1;
                }
            }
            return 3;
        }

        if (SyncHintCard.SyncHintAction.class.isAssignableFrom(type)) {
            // Only a minPos of 0 or below allows index 0; the size test can fail only when minPos
            // is negative.
            return (minPos > 0 || items.size() + minPos < 0) ? -1 : 0;
        }

        if (ContinueOnBookingCarousel.ContinueOnBookingState.class.isAssignableFrom(type)) {
            return (minPos > 0 || items.size() + minPos < 0) ? -1 : 0;
        }

        return -1;
    }

}
