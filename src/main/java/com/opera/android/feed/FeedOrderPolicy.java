/*
 * Ranks feed items by the first entry in priorityTypes their class is assignable to; unlisted
 * classes rank after every listed one. It returns the position for a new item of a given type:
 * before the first existing item of lower rank. Items of equal rank therefore keep their order,
 * and a new one lands after them. The result is -1, meaning no insert, for a second onboarding
 * item or when the chosen index is below minPos.
 */
package com.opera.android.feed;

import java.util.List;

import com.opera.android.favorites.FavoritesFeedItemFactory;
import com.opera.android.favorites.FavoritesSectionCard;

import unnamed.FeedItem;
import unnamed.FeedItemCallback;
import unnamed.VpnPromoBannerDelegate;
import unnamed.SuggestionsSection;

public final class FeedOrderPolicy implements FeedItemCallback {

    /**
     * Entry order is the top-to-bottom order of sections; because isAssignableFrom is used,
     * subclasses share their listed parent's rank.
     */
    public static final Class<?>[] priorityTypes = new Class<?>[] {
            VpnPromoBannerDelegate.PromoItem.class,
            FavoritesFeedItemFactory.FavoritesFeedItem.class,
            FavoritesSectionCard.Item.class,
            SuggestionsSection.Item.class,
            FeedOnboardingAspect.Item.class,
            SyncHintCard.SyncHintAction.class,
            FeedCustomizeController.FeedCustomizeState.class,
            LiveScoreDelegate.LiveScoreKey.class,
            ContentCarouselController.CarouselState.class,
            ContinueOnBookingCarousel.ContinueOnBookingState.class,
    };

    @Override
    public final int findInsertPosition(Class<? extends FeedItem> type, List<FeedItem> items, int minPos) {
        // Only one onboarding item may be in the list
        if (FeedOnboardingAspect.Item.class.isAssignableFrom(type)) {
            for (FeedItem item : items) {
                if (FeedOnboardingAspect.Item.class.isAssignableFrom(item.getClass())) {
                    return -1;
                }
            }
        }

        // For example, SyncHintCard.SyncHintAction gets 5.
        int minPriority = priorityTypes.length;
        for (int i = 0; i < minPriority; i++) {
            if (priorityTypes[i].isAssignableFrom(type)) {
                minPriority = i;
                break;
            }
        }

        // Example: existing items ranked 0, 1 and 6 and a new item of rank 5 stop at index 2,
        // since 5 < 6. With minPos 3 the result is -1, not a later slot.
        for (int i = 0, size = items.size(); i < size; i++) {
            Class<?> type2 = items.get(i).getClass();
            int itemPriority = priorityTypes.length;
            for (int j = 0; j < itemPriority; j++) {
                if (priorityTypes[j].isAssignableFrom(type2)) {
                    itemPriority = j;
                    break;
                }
            }

            if (minPriority < itemPriority) {
                return i >= minPos ? i : -1;
            }
        }

        // No lower-ranked item was found, so the item is appended at the end, again only if that
        // index is not below minPos.
        int appendIdx = items.size();
        return appendIdx >= minPos ? appendIdx : -1;
    }
}
