/*
 * A FAQ row with an icon and two text views. The constructor reads two string resource ids and an
 * icon flag from styled attributes into params. onFinishInflate inflates the row layout, binds the
 * three views into binding and fills in text and icon visibility. onAttachedToWindow attaches a
 * FaqAnswerWatcher to each text view and hides empty ones. onDetachedFromWindow removes both
 * watchers. binding must be set by onFinishInflate before the view is attached.
 */
package com.opera.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import unnamed.FaqAnswerWatcher;
import unnamed.FaqItemBinding;
import unnamed.FaqItemStyleable;
import unnamed.NewsFeedUtils;
import unnamed.ViewFinder;

public final class FaqItemView extends ConstraintLayout {
    /**
     * Stays fixed after construction, and onFinishInflate applies it to the inflated views.
     */
    public final FaqItemParams params;

    public FaqItemBinding binding;

    /**
     * Non-null only while attached, so detach knows which listener to remove.
     */
    public FaqAnswerWatcher messageWatcher;
    public FaqAnswerWatcher titleWatcher;

    public FaqItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0, 0);

        // Attribute index 2 gives titleRes, index 0 gives textRes and index 1 gives iconVisible. A
        // missing resource reads as DEFAULT_VALUE.
        TypedArray a = ctx.obtainStyledAttributes(attrs, FaqItemStyleable.FAQ_ITEM_VIEW, 0, 0);
        FaqItemParams params2;
        try {
            params2 = new FaqItemParams(
                    a.getResourceId(2, DEFAULT_VALUE),
                    a.getResourceId(0, DEFAULT_VALUE),
                    a.getBoolean(1, false));
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }

        params = params2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        FaqItemBinding binding = this.binding;
        messageWatcher = new FaqAnswerWatcher(this, (StylingTextView) binding.thirdView);
        StylingTextView faqMessage = (StylingTextView) binding.thirdView;
        faqMessage.addTextChangedListener(messageWatcher);
        CharSequence text = faqMessage.getText();
        // Sets the starting visibility from the text already there: null or empty text gives GONE,
        // and anything else gives VISIBLE.
        faqMessage.setVisibility(Boolean.valueOf((text == null || text.length() == 0) ^ true).booleanValue() ? View.VISIBLE : View.GONE);
        FaqItemBinding binding2 = binding;
        titleWatcher = new FaqAnswerWatcher(this, (StylingTextView) binding2.secondView);
        StylingTextView faqTitle = (StylingTextView) binding2.secondView;
        faqTitle.addTextChangedListener(titleWatcher);
        CharSequence text2 = faqTitle.getText();
        boolean booleanValue = Boolean.valueOf((text2 == null || text2.length() == 0) ^ true).booleanValue();
        faqTitle.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null checks let detach run even when attach never created watchers.
        FaqAnswerWatcher message = messageWatcher;
        if (message != null) {
            FaqItemBinding binding = this.binding;
            ((StylingTextView) binding.thirdView).removeTextChangedListener(message);
        }
        // Clearing both fields means the next attach creates fresh watchers.
        messageWatcher = null;
        FaqAnswerWatcher title = titleWatcher;
        if (title != null) {
            FaqItemBinding binding2 = this.binding;
            ((StylingTextView) binding2.secondView).removeTextChangedListener(title);
        }
        titleWatcher = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without attaching to this parent, then added explicitly as the only inflated
        // child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.faq_item_view, this, false);
        addView(view);
        // idx follows the id being looked up, so the exception names the first view that is
        // missing.
        int idx = R.id.faq_icon;
        StylingImageView stylingImageView = (StylingImageView) ViewFinder.findChildViewById(view, R.id.faq_icon);
        if (stylingImageView != null) {
            idx = R.id.faq_message;
            StylingTextView stylingTextView = (StylingTextView) ViewFinder.findChildViewById(view, R.id.faq_message);
            if (stylingTextView != null) {
                idx = R.id.faq_title;
                StylingTextView stylingTextView2 = (StylingTextView) ViewFinder.findChildViewById(view, R.id.faq_title);
                if (stylingTextView2 != null) {
                    binding = new FaqItemBinding((ConstraintLayout) view, stylingImageView, stylingTextView, stylingTextView2, 1);
                    FaqItemParams faqItemParams = params;
                    // DEFAULT_VALUE 0 marks a missing resource, since 0 is never a valid resource
                    // id. The text is then cleared to empty.
                    if (faqItemParams.titleRes != DEFAULT_VALUE) {
                        stylingTextView2.setText(faqItemParams.titleRes);
                    } else {
                        stylingTextView2.setText("");
                    }
                    FaqItemBinding binding = this.binding;
                    StylingTextView stylingTextView3 = (StylingTextView) binding.secondView;
                    if (faqItemParams.textRes != DEFAULT_VALUE) {
                        stylingTextView3.setText(faqItemParams.textRes);
                    } else {
                        stylingTextView3.setText("");
                    }
                    ((StylingImageView) binding.firstView).setVisibility(faqItemParams.iconVisible ? View.VISIBLE : View.GONE);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    /**
     * Zero stands for no resource for both string ids.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Value holder for the attributes read in the constructor, compared field by field.
     */
    public static final class FaqItemParams {
        public final int titleRes;
        public final int textRes;
        public final boolean iconVisible;

        public FaqItemParams(
                final int titleRes,
                final int textRes,
                final boolean iconVisible) {
            this.titleRes = titleRes;
            this.textRes = textRes;
            this.iconVisible = iconVisible;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof FaqItemParams)) return false;

            FaqItemParams other = (FaqItemParams) o;
            if (this.titleRes != other.titleRes) return false;
            else if (this.textRes != other.textRes) return false;
            else if (this.iconVisible != other.iconVisible) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts from titleRes times 31. textRes is folded in by NewsFeedUtils.combineHash,
            // and the icon flag adds 1 when set.
            int res = Integer.hashCode(titleRes) * 31;
            res = NewsFeedUtils.combineHash(textRes, res, 31);
            return res + (iconVisible ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "";
        }
    }

}
