/*
 * A placeholder for empty lists that inflates a fixed layout holding a scroll view, an icon and a
 * text, and fills them from styled attributes or from create(). Both constructors go through
 * initViews. The setters look up their child views by id on every call, so they only work after
 * the layout has been inflated. The icon tint is either the given ColorStateList or, when that is
 * null, a theme colour applied once, which animationStarted guards.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;

import java.util.Objects;

import unnamed.DispatchAdapter2;
import unnamed.DrawableUtils2;
import unnamed.FaqItemStyleable;
import unnamed.ViewUtils;

public class EmptyListView extends LayoutDirectionFrameLayout {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Set once the theme-based tint has been applied, so later null-tint calls do nothing.
     */
    public boolean animationStarted;

    public EmptyListView(Context context) {
        super(context);
        initViews(context, null);
    }

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public static EmptyListView create(Context context, int emptyTextId, int emptyIconId) {
        EmptyListView view = new EmptyListView(context);
        view.setEmptyText(emptyTextId);
        view.setEmptyIcon(emptyIconId);
        // A null tint selects the theme-based colouring path.
        view.setIconTint(null);
        return view;
    }

    private void initViews(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_list_layout, this);
        FadingScrollView scrollView = view.findViewById(R.id.fading_scroll_view);
        SideMarginContainer sideMarginContainer = view.findViewById(R.id.side_margin_container);
        // Throws if the layout has no scroll view, before it is handed to the listener below.
        Objects.requireNonNull(scrollView);
        sideMarginContainer.listener = new DispatchAdapter2(scrollView, 11);

        // With null attrs, as from the one-argument constructor, every lookup returns its default:
        // empty text, no icon, and a null tint.
        TypedArray array = context.obtainStyledAttributes(attrs, FaqItemStyleable.EmptyListView);
        try {
            int emptyTextId = array.getResourceId(2, 0);
            setEmptyText(emptyTextId);

            int emptyIconId = array.getResourceId(1, 0);
            setEmptyIcon(emptyIconId);

            // When attribute 0 is true, the tint is not set up here at all.
            boolean doNotTint = array.getBoolean(0,
                    false /*false will provide tinting*/);
            if (!doNotTint) {
                ColorStateList colorStateList =
                        array.getColorStateList(3);
                setIconTint(colorStateList);
            }
        } finally {
            // Recycled in finally, so the array is released even if a setter throws.
            array.recycle();
        }
    }

    public final void setEmptyIcon(int emptyIconId) {
        Drawable emptyIcon = null;
        // An id of 0 clears the icon instead of loading a drawable.
        if (emptyIconId != 0) {
            emptyIcon = DrawableUtils2.getDrawable(getContext(), emptyIconId);
        }
        StylingImageView imageView = findViewById(R.id.listview_empty_icon);
        imageView.setImageDrawable(emptyIcon);
    }

    public final void setIconTint(ColorStateList colorStateList) {
        StylingImageView stylingImageView = findViewById(R.id.listview_empty_icon);
        if (colorStateList == null) {
            if (animationStarted) {
                return;
            }
            // Applies the theme to the icon view and recolours its image through
            // updateImageSourceColor.
            ViewUtils.applyThemeAndNotify(stylingImageView,
                    (StylingImageView::updateImageSourceColor));
            animationStarted = true;
        } else {
            stylingImageView.setTint(colorStateList);
        }
    }

    public final void setEmptyText(int emptyTextId) {
        TextView emptyView = findViewById(R.id.listview_empty_text);
        if (emptyTextId != 0) {
            emptyView.setText(emptyTextId);
        } else {
            // An id of 0 clears the text.
            emptyView.setText("");
        }
    }
}
