/*
 * Inflates an icon-plus-text row, binds both children, and then reads two styled attributes: a
 * boolean that picks the secure or insecure privacy icon with a success or error tint, and a
 * string used as the label. The icon tint is handled by a TintedIconUpdater that is passed to
 * ViewUtils.applyTheme and also applied straight away. If either child view is absent from the
 * inflated layout, construction fails with a NullPointerException that names the missing id.
 */
package com.opera.android.privacy_monitor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;

import unnamed.ItemBinding;
import unnamed.FaqItemStyleable;
import unnamed.TintedIconUpdater;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.DrawableUtils2;

public class TextCenteredLayout extends LinearLayout {
    public final ItemBinding binding;

    public TextCenteredLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.text_centered_layout, this);
        // Holds the id being looked up, so that the exception below names the first view that was
        // not found.
        int missingId = com.vellatec.R.id.icon;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(this, com.vellatec.R.id.icon);
        if (iconView != null) {
            missingId = com.vellatec.R.id.text;
            TextView textView = (TextView) ViewFinder.findChildViewById(this, com.vellatec.R.id.text);
            if (textView != null) {
                // The binding is built only when both views exist; every other path ends in the
                // throw at the bottom of the constructor.
                binding = new ItemBinding(this, iconView, textView, 3);

                // Index 1 holds the secure flag and index 0 the label, and the TypedArray is
                // recycled once both values have been read.
                TypedArray attributes = context.obtainStyledAttributes(attrs, FaqItemStyleable.TEXT_CENTERED_LAYOUT, 0, 0);
                boolean isSecure = attributes.getBoolean(1, false);
                String text = attributes.getString(0);
                attributes.recycle();

                Drawable icon;
                TintedIconUpdater updater;
                if (isSecure) {
                    icon = DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_privacy_protection_secure);
                    updater = new TintedIconUpdater(this, icon, R.attr.successColor, R.color.success_base);
                } else {
                    icon = DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_privacy_protection_insecure);
                    updater =
                            new TintedIconUpdater(this, icon, com.vellatec.R.attr.colorError, R.color.error_base);
                }
                ViewUtils.applyTheme(this, updater);
                updater.apply(this);

                // An empty or absent label attribute leaves the text from the inflated layout
                // unchanged.
                if (!TextUtils.isEmpty(text)) {
                    setLabelText(text);
                }
                return;
            }
        }
        // The message reads, for example, "Missing required view with ID: " followed by the full
        // resource name of the text id.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces the label text through the binding and can be called at any time after
     * construction.
     */
    public final void setLabelText(String text) {
        binding.title.setText(text);
    }
}
