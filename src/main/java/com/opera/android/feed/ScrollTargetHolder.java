/*
 * Holds the anchor view for the live score onboarding bubble; tryShowOnboarding wraps the first
 * visible card's content view in it and passes it to LiveScoreHintProvider.
 */
package com.opera.android.feed;

import android.view.View;

public final class ScrollTargetHolder extends LiveScoreHeaderViewHolder.ItemHolderBase {

    public ScrollTargetHolder(View itemView) {
        super(itemView);
    }
}
