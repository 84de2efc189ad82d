/*
 * Shows the live-score notification toggle as a FrameLayout that holds one inflated
 * StylingImageView. It keeps the view's activated flag, its content description and tooltip, and
 * its icon in step with a FeedCard.MatchState. setState does nothing when the state is unchanged;
 * otherwise it updates all three and then records the new state.
 */
package com.opera.android.live_score;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.TooltipHelper;

import unnamed.AnimatableWrapperDrawable;
import unnamed.ArrayUtils;
import unnamed.DrawableUtils2;
import unnamed.FeedCard;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import unnamed.RootViewHolder;

public class LiveScoreNotificationLayout extends FrameLayout {

    @NonNull
    public FeedCard.MatchState state;

    @NonNull
    public final RootViewHolder binding;

    public LiveScoreNotificationLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflated with attachToRoot false and added by hand, so the layout's root becomes this
        // frame's only child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.live_score_notification, this, false);

        addView(rootView);

        if (rootView == null) {
            throw new NullPointerException("rootfusrodah");
        }

        // The root view itself is the StylingImageView that receives the icon.
        binding = new RootViewHolder((StylingImageView) rootView, 2);

        // Seeded with ENABLED, which differs from the DISABLED requested next, so setState's
        // equality guard lets the first update through and the view starts disabled.
        state = FeedCard.MatchState.ENABLED;

        setState(FeedCard.MatchState.DISABLED);
    }

    public final void setState(@NonNull FeedCard.MatchState state) {
        if (this.state == state) {
            return;
        }

        // Only DISABLED and ENABLED change activation; LOADING keeps the current activated flag.
        switch (state) {
            case DISABLED: {
                setActivated(false);
                break;
            }

            case ENABLED: {
                setActivated(true);
                break;
            }
        }

        // ENABLED uses the disable-notification tooltip string, and DISABLED reuses the onboarding
        // notification-permission button text.
        int contentDescriptionResId;

        switch (state) {
            case ENABLED: {
                contentDescriptionResId = R.string.live_score_disable_notification_tooltip;
                break;
            }
            case DISABLED: {
                contentDescriptionResId = R.string.onboarding_notification_permission_button_text;
                break;
            }
            // Any other state, such as LOADING, passes 0 as the description resource.
            default: {
                contentDescriptionResId = 0;
            }
        }

        TooltipHelper.setContentDescriptionAndTooltip(this, contentDescriptionResId, 0);

        Drawable drawable;

        switch (state) {
            case DISABLED:
            case ENABLED: {
                drawable = DrawableUtils2.getDrawable(getContext(), R.drawable.live_score_notification_icon);
                break;
            }

            // LOADING shows an animated ring with a 5.5dp outer radius and a 1.5dp stroke, in
            // place of the notification icon.
            case LOADING: {
                CircularProgressDrawable ringDrawable = new CircularProgressDrawable(getContext());

                ringDrawable.setStyle(1);

                float outerRadius = ArrayUtils.dpToPixels(5.5f, getResources());

                ringDrawable.setCenterRadius(outerRadius);

                float strokeWidth = ArrayUtils.dpToPixels(1.5f, getResources());

                ringDrawable.setStrokeWidth(strokeWidth);

                drawable = AnimatableWrapperDrawable.wrap(ringDrawable);
                break;
            }

            default: {
                drawable = null;
            }
        }

        // drawable is null only in the default branch, and then the previous icon stays in place.
        if (drawable != null) {
            ((StylingImageView) binding.view).setImageDrawable(drawable);
        }

        // Recorded only after every view update, so the guard at the top compares against the
        // state last applied.
        this.state = state;
    }
}
