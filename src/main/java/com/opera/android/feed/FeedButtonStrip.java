/*
 * Keeps a feed button and the RecyclerView above which it sits in step. The constructor wires the
 * button's click handler, theme callback and initial visibility, reads the strip height and button
 * size from resources, and observes the shared view state. It then places the button and calls
 * updateTopMargin. updateTopMargin reserves room for the strip by giving the anchor a top margin
 * equal to the strip height, but only while the strip is visible and not collapsed.
 */
package com.opera.android.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;

import unnamed.ArrayUtils;
import unnamed.ClickDispatcher2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MultiCallback;
import unnamed.NonNullLiveData;
import unnamed.TranslationCallback;
import unnamed.ViewUtils;
import unnamed.ViewState;

public final class FeedButtonStrip {
    public final NonNullLiveData<ViewState> state;
    public final FeedButtonStrip.FeedButtonStripHost host;
    public final StylingImageView button;
    public final int stripHeight;
    public final int buttonSize;
    public final View anchorView;
    public final int topMarginPx;
    public int translationOffset;
    public boolean collapsed;
    public boolean visible;


    public FeedButtonStrip(FeedButtonStripHost host, NonNullLiveData<ViewState> state, LifecycleOwner lifecycleOwner, RecyclerView anchorView, StylingImageView button, boolean initialVisibility) {
        this.host = host;
        this.state = state;
        this.anchorView = anchorView;
        this.button = button;
        button.setOnClickListener(new ClickDispatcher2(this, 6));
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden strip takes no layout space.
        button.setVisibility(initialVisibility ? 0 : 8);
        this.visible = initialVisibility;
        this.stripHeight = button.getResources().getDimensionPixelSize(R.dimen.feed_button_strip_height);
        this.buttonSize = button.getResources().getDimensionPixelSize(R.dimen.button_strip_button_size);
        // An 8 dp margin is converted to pixels with the button's resources, so the value depends
        // on screen density.
        this.topMarginPx = ArrayUtils.dpToPixels(8.0F, button.getResources());
        state.observe(lifecycleOwner, new MultiCallback(this, 3));
        TranslationCallback tl = new TranslationCallback(this, 1);
        ViewUtils.applyTheme(button, tl);
        // When not collapsed, the button is moved up by translationOffset pixels; when collapsed
        // it sits at its laid-out position.
        button.setTranslationY(this.collapsed ? 0.0F : (float)(-this.translationOffset));
        // Runs last so the margin uses the visible flag set above.
        this.updateTopMargin();
    }


    public final void updateTopMargin() {
        View anchorView = this.anchorView;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
        // For example, with a 48 px strip height, a visible expanded strip gives 48, while a
        // collapsed or hidden strip gives 0.
        int margin = (!this.collapsed && this.visible) ? this.stripHeight : 0;

        // setLayoutParams requests a new layout, so it is called only when the margin actually
        // changes.
        if (margin != params.topMargin) {
            params.topMargin = margin;
            anchorView.setLayoutParams(params);
        }
    }

    public interface FeedButtonStripHost {
    }
}
