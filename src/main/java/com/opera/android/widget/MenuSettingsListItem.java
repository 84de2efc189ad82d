package com.opera.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * A settings menu row: an icon over a round background, then a caption with a status line below
 * it. The caption and the icon come from android:text and android:src; the themer tints the icon
 * and its background (settingIconColor, settingBackgroundColor).
 */
public class MenuSettingsListItem extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public final Binding binding;

    public MenuSettingsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int iconSize = (int) (40 * density);
        int margin = (int) (16 * density);

        FrameLayout iconFrame = new FrameLayout(context);
        StylingImageView iconBackground = new StylingImageView(context, null);
        iconBackground.setImageDrawable(new android.graphics.drawable.ShapeDrawable(
                new android.graphics.drawable.shapes.OvalShape()));
        StylingImageView icon = new StylingImageView(context, null);
        icon.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        iconFrame.addView(iconBackground, new FrameLayout.LayoutParams(iconSize, iconSize));
        iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginStart(margin);
        iconParams.setMarginEnd(margin);
        addView(iconFrame, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        StylingTextView caption = new StylingTextView(context, null);
        caption.setTextAppearance(android.R.style.TextAppearance_Medium);
        StylingTextView statusView = new StylingTextView(context, null);
        statusView.setTextAppearance(android.R.style.TextAppearance_Small);
        statusView.setVisibility(View.GONE);
        texts.addView(caption);
        texts.addView(statusView);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginEnd(margin);
        addView(texts, textParams);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        caption.setText(a.getText(1));
        int iconRes = a.getResourceId(0, 0);
        if (iconRes != 0) icon.setImageResource(iconRes);
        a.recycle();

        binding = new Binding(icon, iconBackground, caption, statusView);
        // The status line takes space only while it has text.
        statusView.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                statusView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** The row's child views. */
    public static final class Binding {
        public final View icon;
        public final View iconBackground;
        public final View caption;
        public final View statusView;

        public Binding(View icon, View iconBackground, View caption, View statusView) {
            this.icon = icon;
            this.iconBackground = iconBackground;
            this.caption = caption;
            this.statusView = statusView;
        }
    }
}
