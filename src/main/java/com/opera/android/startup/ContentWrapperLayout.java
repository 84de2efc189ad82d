/*
 * Wraps one piece of onboarding content. After inflation it adds the aligned-content layout, turns
 * the terms string into text with clickable terms-of-service and privacy links, and shows the
 * child chosen by a styled attribute. If that child is the terms text, every other child is
 * hidden. Otherwise the OEM onboarding headers are hidden unless the static onboardingShown flag
 * is set; all instances share this flag, and once it is true it stays true.
 */
package com.opera.android.startup;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.DefaultBrowserOnboardingFragment;
import unnamed.DeferredTaskRunner;
import unnamed.DeferredTaskRunner;
import unnamed.FaqItemStyleable;
import unnamed.LegalLinkClickListener;
import unnamed.LinkTextFormatter;
import unnamed.TextLinkUtils;

public class ContentWrapperLayout extends LayoutDirectionFrameLayout {
    public static boolean onboardingShown;
    public final int visibleContentId;
    public Runnable pendingCallback;

    public ContentWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, FaqItemStyleable.ATTRS);
        // Index 1 of FaqItemStyleable.ATTRS holds the id of the child to make visible. The value
        // is 0 when the attribute is absent.
        this.visibleContentId = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext())
                .inflate(R.layout.onboarding_aligned_content, this, true);
        int i = 0;
        TextView textView = (TextView) findViewById(R.id.terms_text);
        String string = textView.getResources().getString(R.string.start_terms);
        // The tag pairs inside the string mark the link spans. Each link gets its own
        // LegalLinkClickListener, bound to the text view and to a new DeferredTaskRunner on this
        // layout.
        SpannableString formattedString =
                LinkTextFormatter.format(string,
                        new LinkTextFormatter.Link[]{new LinkTextFormatter.Link(new LegalLinkClickListener(
                        3, textView, new DeferredTaskRunner(this, 23)),
                        "<tos>", "</tos>"),
                        new LinkTextFormatter.Link(new LegalLinkClickListener(
                        2, textView, new DeferredTaskRunner(this, 23)),
                        "<privacy>", "</privacy>")});
        // The clickable spans receive taps only with a link movement method, and the SPANNABLE
        // buffer type keeps the formatted spans in the text.
        textView.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
        textView.setText(formattedString, TextView.BufferType.SPANNABLE);
        findViewById(this.visibleContentId).setVisibility(View.VISIBLE);
        if (this.visibleContentId == R.id.terms_text) {
            // Only the terms text stays visible.
            while (i < getChildCount()) {
                View childAt = getChildAt(i);
                if (childAt.getId() != R.id.terms_text) {
                    childAt.setVisibility(View.GONE);
                }
                i++;
            }
        } else {
            // The OR-assignment keeps the flag true once any instance has set it. The new value is
            // false only when the layout is not in edit mode and shouldShowOnboarding returns
            // false. In edit mode the && stops early, so shouldShowOnboarding is not called.
            onboardingShown = onboardingShown |
                    (!isInEditMode() && !DefaultBrowserOnboardingFragment
                    .shouldShowOnboarding(getContext()) ? false : true);
            if (!onboardingShown) {
                findViewById(R.id.oem_onboarding_headers).setVisibility(View.GONE);
            }
        }
    }
}
