/*
 * Builds a main menu tile with a badge, an icon, a title and a content root. The constructor
 * inflates the layout, binds the required children and reads the icon, title and badge attributes.
 * `onFinishInflate` then applies those values to the bound views. If any child is missing,
 * construction fails with a `NullPointerException` naming the first missing id.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import unnamed.DrawableUtils2;
import unnamed.FaqItemStyleable;
import unnamed.TileLayoutBinding;
import unnamed.ViewFinder;

/**
 * Custom view with predefined button layout and optional badge.
 * Used in Main menu sheet.
 */
public class MainMenuTileLayout extends FrameLayout {

    public final TileLayoutBinding binding;
    /**
     * These values are read in the constructor and applied only in `onFinishInflate`.
     */
    public int iconResId;
    public int titleResId;
    public boolean badgeVisible;

    public MainMenuTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.main_menu_sheet_tile_layout, this, false);
        addView(root);
        // Id of the first required child view that could not be found.
        int missingViewId = R.id.badge;
        StylingImageView badge = (StylingImageView) ViewFinder.findChildViewById(root, R.id.badge);
        if (badge != null) {
            missingViewId = R.id.button_icon;
            StylingImageView buttonIcon = (StylingImageView) ViewFinder.findChildViewById(root, R.id.button_icon);
            if (buttonIcon != null) {
                missingViewId = R.id.button_title;
                StylingTextView buttonTitle = (StylingTextView) ViewFinder.findChildViewById(root, R.id.button_title);
                if (buttonTitle != null) {
                    missingViewId = R.id.content_root;
                    LinearLayout contentRoot = (LinearLayout) ViewFinder.findChildViewById(root, R.id.content_root);
                    if (contentRoot != null) {
                        binding = new TileLayoutBinding((FrameLayout) root, badge, buttonIcon, buttonTitle, contentRoot, 0);
                        // Attributes are read only after every view is found. The indices are 0
                        // for the icon, 1 for the title and 2 for the badge flag, which defaults
                        // to false.
                        TypedArray array = context.obtainStyledAttributes(attrs, FaqItemStyleable.MainMenuTileLayout, 0, 0);
                        iconResId = array.getResourceId(0, 0);
                        titleResId = array.getResourceId(1, 0);
                        badgeVisible = array.getBoolean(2, false);
                        array.recycle();
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // An icon id of 0 clears the drawable instead of keeping the one from the layout.
        binding.icon.setImageDrawable(
                iconResId != 0 ? DrawableUtils2.getDrawable(getContext(), iconResId) : null);
        if (badgeVisible) {
            binding.badge.setVisibility(VISIBLE);
        } else {
            // `GONE` rather than `INVISIBLE`, so a hidden badge takes up no space.
            binding.badge.setVisibility(GONE);
        }
        if (titleResId != 0) {
            binding.title.setText(titleResId);
        } else {
            // A title id of 0 clears any title text the layout provided.
            binding.title.setText(null);
        }
    }
}
