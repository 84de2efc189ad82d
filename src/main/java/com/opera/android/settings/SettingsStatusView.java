/*
 * Inflates the status layout as the only child and binds its caption, end icon and status text. If
 * a required view is missing, it throws a NullPointerException naming the first missing id. The
 * status starts empty, and the caption comes from the SETTINGS_STATUS attribute at index 0 when
 * set.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import unnamed.FaqItemStyleable;
import unnamed.SettingsStatusBinding;
import unnamed.ViewFinder;

public class SettingsStatusView extends LayoutDirectionLinearLayout {

    public final SettingsStatusBinding binding;

    public SettingsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching and then added, so the layout root is the only child; the
        // binding casts that root to ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.status_view, this, false);
        addView(view);
        // Each successful lookup moves missingId on to the next id.
        int missingId = R.id.caption;
        StylingTextView caption = (StylingTextView) ViewFinder.findChildViewById(view, R.id.caption);
        if (caption != null) {
            missingId = R.id.icon_end;
            StylingImageView iconEnd = (StylingImageView) ViewFinder.findChildViewById(view, R.id.icon_end);
            if (iconEnd != null) {
                missingId = R.id.status;
                StylingTextView status = (StylingTextView) ViewFinder.findChildViewById(view, R.id.status);
                if (status != null) {
                    binding = new SettingsStatusBinding((ConstraintLayout) view, caption, iconEnd, status, 3);

                    // Cleared so no layout text shows before a caller sets a status.
                    status.setText("");

                    // Views created in code without attributes skip the caption lookup.
                    if (attrs != null) {
                        TypedArray ta = context.obtainStyledAttributes(attrs, FaqItemStyleable.SETTINGS_STATUS);

                        if (ta.hasValue(0)) {
                            caption.setText(ta.getString(0));
                        }

                        ta.recycle();
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
