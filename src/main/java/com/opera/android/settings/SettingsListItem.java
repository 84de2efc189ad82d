/*
 * Lays out a settings row by hand, with an optional icon on one side and a caption stacked above a
 * status text in the remaining space. The setters create child views lazily through the ensure
 * methods. Style values that arrive before a child exists are stored in fields and applied when
 * the child is created. Top and bottom padding come from resources, chosen by whether both texts
 * are visible and whether an icon shows. onMeasure sizes the icon first and gives the texts the
 * width left after it. onLayout then places the icon by gravity and vertically centers the text
 * block in the remaining rect.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.theme.CaptionThemer;

import unnamed.FaqItemStyleable;
import unnamed.LayoutDirectionUtil;
import unnamed.StyleHelper;
import unnamed.TextAppearanceHelper;

/**
 * A row in a settings screen with an optional icon, a caption and a status text below the caption.
 *
 * Can be configured in XML through {@link FaqItemStyleable#SETTINGS_LIST_ITEM}.
 *
 * - [Icon]
 * See {@link #setIcon(Drawable)}, {@link #setIconRes(int)} and {@link #setIconTint(ColorStateList)}.
 *
 * - [Caption]
 * See {@link #setCaption(CharSequence)}.
 *
 * - [Status text]
 * See {@link #setStatus(CharSequence)}.
 *
 * The icon is placed with its configured gravity and margins; caption and status are stacked
 * vertically in the remaining space.
 */
public class SettingsListItem
        extends ViewGroup
        implements StyleHelper.StyleHelperListener, CaptionThemer.CaptionView {

    /**
     * Null until the matching setter or XML attribute creates the view.
     */
    public StylingTextView captionView;
    public StylingTextView statusView;
    public StylingImageView iconView;

    /**
     * Applied as the caption view's padding; each setter reapplies both values, so setting one
     * keeps the other.
     */
    public int captionPaddingTop;
    public int captionPaddingBottom;
    /**
     * Zero means no appearance was configured, and ensureCaption then skips applying it.
     */
    public int captionTextAppearance;
    public ColorStateList captionColor;

    public int statusTextAppearance;
    public ColorStateList statusColor;

    /**
     * Stored so an icon created later by ensureIcon gets a tint that was set earlier.
     */
    public ColorStateList iconTint;
    public int iconMarginStart;
    /**
     * Both margins count toward the spacing reserved beside the texts. During layout only the end
     * margin shifts the icon: right for LEFT gravity, left otherwise.
     */
    public final int iconMarginEnd;
    public final int iconGravity;
    public final int textGravity;
    /**
     * Used as the icon's layout size in both directions; defaults to WRAP_CONTENT.
     */
    public final int iconLayoutSize;
    /**
     * When false, hasIcon reports false and the no-icon padding is used, but a visible icon view
     * is still measured and laid out.
     */
    public final boolean showIcon;

    /**
     * Scratch rects reused on every layout. iconRect receives each Gravity.apply result, for the
     * icon and then for each text; contentRect is the padded area narrowed by the icon spacing.
     */
    public final Rect iconRect = new Rect();
    public final Rect contentRect = new Rect();

    /**
     * Comes from XML, or is created by setState; it is reapplied before each measure and on style
     * changes.
     */
    public LayoutDirectionUtil.PaddingState iconStateHolder;

    public final StyleHelper styleHelper;

    public SettingsListItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.settingsListItemStyle);
    }

    public SettingsListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.styleHelper = new StyleHelper(this, this, attrs);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, FaqItemStyleable.SETTINGS_LIST_ITEM, defStyleAttr, 0);
        // Indices are positions in the SETTINGS_LIST_ITEM styleable array. Defaults: text gravity
        // START, icon gravity CENTER_VERTICAL, icon size WRAP_CONTENT, margins zero, icon shown.
        this.textGravity = a.getInt(11, Gravity.START);
        this.iconGravity = a.getInt(13, Gravity.CENTER_VERTICAL);
        this.iconLayoutSize = a.getDimensionPixelSize(12, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.iconMarginStart = a.getDimensionPixelSize(10, 0);
        this.iconMarginEnd = a.getDimensionPixelSize(9, 0);
        this.showIcon = a.getBoolean(6, true);

        // The padding setters create the caption view. The appearance and color setters only store
        // their values, and apply them if the view already exists.
        if (a.hasValue(3)) {
            setCaptionPaddingTop(a.getDimensionPixelSize(3, 0));
        }
        if (a.hasValue(2)) {
            setCaptionPaddingBottom(a.getDimensionPixelSize(2, 0));
        }
        if (a.hasValue(4)) {
            setCaptionTextAppearance(a.getResourceId(4, 0));
        }
        if (a.hasValue(5)) {
            setCaptionColor(a.getColorStateList(5));
        }
        // Status style is only stored here; ensureStatus applies it when setStatus below first
        // creates the view.
        if (a.hasValue(15)) {
            this.statusTextAppearance = a.getResourceId(15, 0);
        }
        if (a.hasValue(16)) {
            this.statusColor = a.getColorStateList(16);
        }

        // Text is set after the style values so that newly created views pick those values up.
        if (a.hasValue(1)) {
            setCaption(a.getString(1));
        }
        if (a.hasValue(14)) {
            setStatus(a.getString(14));
        }
        // The tint comes before the icon resource so that ensureIcon applies it at creation.
        if (a.hasValue(8)) {
            setIconTint(a.getColorStateList(8));
        }
        if (a.hasValue(7)) {
            int res = a.getResourceId(7, 0);
            // A zero id is skipped, so no empty icon view is created and made visible.
            if (res != 0) {
                setIconRes(res);
            }
        }
        if (a.hasValue(0)) {
            setBackgroundColor(a.getColor(
                    0, getResources().getColor(R.color.white)));
        }

        a.recycle();
        // May be null, in which case the padding stays as inflated until setState creates a state.
        iconStateHolder = LayoutDirectionUtil.PaddingState.fromAttributes(
                context, attrs);
        if (iconStateHolder != null) {
            iconStateHolder.applyPadding(this);
        }
        // Swap to start/end
        setPaddingRelative(
                getPaddingStart(), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public final StyleHelper getStyleHelper() {
        return styleHelper;
    }

    /**
     * True only if icons are enabled and the icon view exists and is visible.
     */
    public final boolean hasIcon() {
        return showIcon && (isVisible(iconView) || isVisible(null));
    }

    /**
     * Ignores stored padding and picks one of four dimensions. Two questions decide it: are
     * caption and status both visible, and is an icon shown? Example: caption only, with an icon,
     * gives settings_padding_bottom_single_with_icon.
     */
    @Override
    public final int getPaddingBottom() {
        final Resources res = getResources();
        boolean bothVisible = isVisible(statusView) && isVisible(captionView);
        return res.getDimensionPixelSize(bothVisible ? hasIcon() ? R.dimen.settings_padding_bottom_multi_with_icon
                : R.dimen.settings_padding_bottom_multi : hasIcon() ? R.dimen.settings_padding_bottom_single_with_icon
                : R.dimen.settings_padding_bottom_single);
    }

    /**
     * Same four-way choice as getPaddingBottom, using the top dimensions; keep the two in step.
     */
    @Override
    public final int getPaddingTop() {
        final Resources res = getResources();
        boolean bothVisible = isVisible(statusView) && isVisible(captionView);
        return res.getDimensionPixelSize(bothVisible ? hasIcon() ? R.dimen.settings_padding_top_multi_with_icon
                : R.dimen.settings_padding_top_multi : hasIcon() ? R.dimen.settings_padding_top_single_with_icon
                : R.dimen.settings_padding_top_single);
    }

    /**
     * A child that was never created counts as invisible, so measure and layout work before any
     * setter has run.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == VISIBLE;
    }

    /**
     * A GONE or INVISIBLE child adds no height, even if it was measured before.
     */
    public static int measuredHeightOf(View view) {
        return isVisible(view) ? view.getMeasuredHeight() : 0;
    }

    /**
     * Returns an empty string when no caption view exists.
     */
    public final String getCaptionText() {
        return (captionView == null) ? "" : captionView.getText().toString();
    }

    /**
     * Horizontal space the icon takes from the texts: its measured width plus both margins.
     * Example: a 24 px icon with a 16 start margin and an 8 end margin gives 48. The icon must be
     * measured first.
     */
    public final int getIconSpacing() {
        int width = 0;
        if (isVisible(null)) {
            throw null;
        } else if (isVisible(iconView)) {
            width = iconView.getMeasuredWidth() + iconMarginStart + iconMarginEnd;
        }
        return width;
    }

    public final void ensureIcon() {
        if (iconView != null) return;
        // A new icon picks up any tint stored before it existed.
        iconView = new StylingImageView(getContext(), null);
        if (iconTint != null) {
            iconView.setTint(iconTint);
        }
        addView(iconView);
    }

    public final void ensureStatus() {
        if (statusView != null) return;
        statusView = new StylingTextView(getContext(), null);
        statusView.directionHelper.setDirection(5);
        // Duplicating the parent state lets the status text follow the row's pressed and activated
        // states.
        statusView.setDuplicateParentStateEnabled(true);
        if (statusTextAppearance != 0)
            TextAppearanceHelper.applyTextAppearance(statusView, statusTextAppearance);
        if (statusColor != null) statusView.setTextColor(statusColor);
        statusView.setMinimumHeight(getResources()
                .getDimensionPixelSize(R.dimen.settings_status_height));
        addView(statusView);
    }

    public final void ensureCaption() {
        if (captionView != null) return;
        captionView = new StylingTextView(getContext(), null);
        captionView.directionHelper.setDirection(5);
        if (captionTextAppearance != 0)
            TextAppearanceHelper.applyTextAppearance(captionView, captionTextAppearance);
        if (captionColor != null)
            captionView.setTextColor(captionColor);
        captionView.setDuplicateParentStateEnabled(true);
        updateCaptionMinHeight();
        addView(captionView);
    }

    /**
     * Depends on whether a status view exists, not whether it is visible: the solo height applies
     * before any setStatus, the regular height after.
     */
    private void updateCaptionMinHeight() {
        if (captionView != null)
            captionView.setMinimumHeight(getResources().getDimensionPixelSize(
                    statusView == null ? R.dimen.settings_caption_solo_height
                            : R.dimen.settings_caption_height));
    }

    public final void setCaption(CharSequence text) {
        ensureCaption();
        captionView.setText(text);
        // Empty or null text hides the caption with GONE, which also changes the padding that
        // getPaddingTop and getPaddingBottom pick.
        captionView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public final void setCaptionPaddingTop(int cPT) {
        ensureCaption();
        captionPaddingTop = cPT;
        // Only vertical padding is set; horizontal padding is forced to zero.
        captionView.setPadding(0, captionPaddingTop, 0, captionPaddingBottom);
    }

    public final void setCaptionPaddingBottom(int cPB) {
        ensureCaption();
        captionPaddingBottom = cPB;
        captionView.setPadding(0, captionPaddingTop, 0, captionPaddingBottom);
    }

    public final void setStatus(CharSequence text) {
        ensureStatus();
        statusView.setText(text);
        // Empty text hides the status. The caption height is refreshed because a status view now
        // exists.
        statusView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        updateCaptionMinHeight();
    }

    @Override
    public final void setCaptionTextAppearance(int appearance) {
        captionTextAppearance = appearance;
        if (captionView != null)
            TextAppearanceHelper.applyTextAppearance(captionView, appearance);
    }

    @Override
    public final void setCaptionColor(ColorStateList color) {
        captionColor = color;
        if (captionView != null)
            captionView.setTextColor(color);
    }

    @Override
    public final void setStatusTextAppearance(int appearance) {
        statusTextAppearance = appearance;
        if (statusView != null)
            TextAppearanceHelper.applyTextAppearance(statusView, appearance);
    }

    @Override
    public final void setStatusColor(ColorStateList color) {
        statusColor = color;
        if (statusView != null)
            statusView.setTextColor(color);
    }

    @Override
    public final void setIcon(Drawable icon) {
        ensureIcon();
        iconView.setImageDrawable(icon);
        // Any drawable, even null, makes the icon visible.
        iconView.setVisibility(VISIBLE);
    }

    public final void setIconRes(int icon) {
        ensureIcon();
        iconView.setImageResource(icon);
        iconView.setVisibility(VISIBLE);
    }

    @Override
    public final void setIconTint(ColorStateList tint) {
        iconTint = tint;
        if (iconView != null) {
            iconView.setTint(tint);
        }
    }

    /**
     * Stores the value as the start padding of the state, creating the state if needed. It
     * reapplies padding and requests layout only when the value changes.
     */
    public final void setState(int state) {
        if (iconStateHolder == null) {
            iconStateHolder = new LayoutDirectionUtil.PaddingState();
        }
        if (state != iconStateHolder.paddingStart) {
            iconStateHolder.paddingStart = state;
            iconStateHolder.applyPadding(this);
            requestLayout();
        }
    }

    @Override
    public final void onStyleChanged(int styleResId) {
        // Reapplies the padding state so the new style's padding does not replace it.
        if (iconStateHolder != null) {
            iconStateHolder.applyPadding(this);
        }
        requestLayout();
        LayoutDirectionUtil.refreshDirection(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reapplied on every measure so the padding state wins over padding set in between.
        if (iconStateHolder != null) {
            iconStateHolder.applyPadding(this);
        }
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // vPadding comes from the overridden getters, so it depends on which texts and icon are
        // currently visible.
        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();

        if (isVisible(null)) {
            // Get available space
            final int w = getChildMeasureSpec(widthMeasureSpec, hPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int h = getChildMeasureSpec(heightMeasureSpec, vPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            throw null;
        }

        // Measured first, because getIconSpacing below reads the icon's measured width.
        if (isVisible(iconView)) {
            iconView.measure(
                    getChildMeasureSpec(widthMeasureSpec, hPadding, iconLayoutSize),
                    getChildMeasureSpec(heightMeasureSpec, vPadding, iconLayoutSize));
        }

        // Example: width 400 and icon spacing 48 leave 352. getChildMeasureSpec then subtracts
        // hPadding as well; a negative result is clamped to zero.
        final int textWidth = width - getIconSpacing();
        final int w = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, textWidth),
                MeasureSpec.getMode(widthMeasureSpec)), hPadding, ViewGroup.LayoutParams.MATCH_PARENT);
        int h = getChildMeasureSpec(heightMeasureSpec, vPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The status is measured first, and the caption gets the height left below it. Example:
        // available height 100 and a 20 px status leave 80 for the caption spec, minus vPadding.
        if (isVisible(statusView)) {
            statusView.measure(w, h);
            h = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, height -
                    measuredHeightOf(statusView)), MeasureSpec.getMode(heightMeasureSpec)), vPadding,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isVisible(captionView)) {
            captionView.measure(w, h);
        }
        // Width is the icon spacing plus the wider text plus padding; resolveSize fits it into the
        // parent's spec.
        final int textWidthFinal = getIconSpacing() + Math.max(isVisible(statusView) ?
                        statusView.getMeasuredWidth() : 0, isVisible(captionView) ?
                        captionView.getMeasuredWidth() : 0) + hPadding;
        // Height is the taller of the icon and the two stacked texts, plus vertical padding.
        final int textHeightFinal =
                Math.max(measuredHeightOf(iconView),
                        measuredHeightOf(statusView) + measuredHeightOf(captionView)) + vPadding;
        setMeasuredDimension(resolveSize(textWidthFinal, widthMeasureSpec), resolveSize(textHeightFinal, heightMeasureSpec));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // 1 and 0 match the RTL and LTR layout direction constants that Gravity.getAbsoluteGravity
        // expects.
        final int layoutDirection = styleHelper.isRtl() ? 1 : 0;
        final int l2 = getPaddingLeft();
        final int t2 = getPaddingTop();
        final int r2 = getWidth() - getPaddingRight();
        final int b2 = getHeight() - getPaddingBottom();

        final Rect itemRect = contentRect;
        itemRect.set(l2, t2, r2, b2);

        final int statusOffset = measuredHeightOf(statusView);
        final int captionOffset = measuredHeightOf(captionView);
        final int textHeight = captionOffset + statusOffset;

        if (isVisible(null)) {
            Gravity.getAbsoluteGravity(textGravity, layoutDirection);
            throw null;
        }

        // Icon
        if (isVisible(iconView)) {
            // The icon's side comes from textGravity resolved for the layout direction, and
            // iconGravity adds the vertical placement. Example: START in RTL resolves to RIGHT.
            final int absoluteGravity = Gravity.getAbsoluteGravity(textGravity, layoutDirection);
            Gravity.apply(absoluteGravity | iconGravity, iconView.getMeasuredWidth(),
                    iconView.getMeasuredHeight(),
                    itemRect, iconRect);
            // When the row is taller than the two-line item height, a vertically centered icon is
            // centered within that height from the view's top rather than in the whole row.
            // Example: height 72 and a 24 px icon give a top of 24.
            if ((iconGravity & Gravity.CENTER_VERTICAL) != 0) {
                final int minTextHeight = getResources()
                        .getDimensionPixelSize(R.dimen.listview_item_height_two_lines);
                if (itemRect.height() + getPaddingTop() + getPaddingBottom() > minTextHeight) {
                    iconRect.offsetTo(iconRect.left,
                            (minTextHeight - iconView.getMeasuredHeight()) / 2);
                }
            }
            if (iconMarginEnd > 0) {
                iconRect.offset(iconMarginEnd * (absoluteGravity == Gravity.LEFT ? 1 : -1), 0);
            }
            iconView.layout(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom);
            // Only an exact LEFT narrows the text rect from the left; every other result narrows
            // it from the right.
            if (absoluteGravity == Gravity.LEFT) {
                itemRect.left += getIconSpacing();
            } else {
                itemRect.right -= getIconSpacing();
            }
        }

        // Texts are always start-aligned, centered vertically as one block of textHeight.
        final int gravity = Gravity.getAbsoluteGravity(Gravity.START,
                layoutDirection) | Gravity.CENTER_VERTICAL;

        // Text (reusing iconRect as temporary)
        if (isVisible(captionView)) {
            // The caption takes the top of the centered block and the status the bottom. Example:
            // a 60 px block in a 100 px rect starts at 20, so a 40 px caption spans 20 to 60 and
            // the status spans 60 to 80.
            Gravity.apply(gravity, captionView.getMeasuredWidth(),
                    textHeight, itemRect, iconRect);
            captionView.layout(iconRect.left, iconRect.top,
                    iconRect.right, iconRect.top + captionView.getMeasuredHeight());
        }
        if (isVisible(statusView)) {
            Gravity.apply(gravity, statusView.getMeasuredWidth(),
                    textHeight, itemRect, iconRect);
            statusView.layout(iconRect.left, iconRect.bottom - statusView.getMeasuredHeight(),
                    iconRect.right, iconRect.bottom);
        }
    }
}
