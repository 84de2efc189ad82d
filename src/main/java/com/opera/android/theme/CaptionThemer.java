/*
 * Applies themed caption, status and icon styling to a view that implements CaptionView each time
 * onThemeApplied runs. Each of the six optional ThemeAttributeValue references is resolved against
 * the view's own Context into a TypedValue. Text appearances pass the resolved resourceId, colors
 * go through resolveColorStateList, and the icon goes through resolveDrawable. A null reference or
 * a null resolution leaves that property as it was, so a themer built with only some references
 * changes only those properties. The references are fixed in the constructor and shared by every
 * later call.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.browser.operb.R;

import unnamed.ThemeAttributeValue;

public final class CaptionThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] captionTextAppearanceAttrs = {R.attr.captionTextAppearance};
    public static final int[] captionTextColorAttrs = {R.attr.captionTextColor};
    public static final int[] statusTextAppearanceAttrs = {R.attr.statusTextAppearance};
    public static final int[] statusTextColorAttrs = {R.attr.statusTextColor};
    public static final int[] iconColorAttrs = {R.attr.iconColor};
    public static final int[] iconAttrs = {com.vellatec.R.attr.icon};

    /**
     * Any of these may be null; onThemeApplied checks each one and skips the matching setter.
     */
    public final ThemeAttributeValue captionTextAppearanceRef;
    public final ThemeAttributeValue captionTextColorRef;
    public final ThemeAttributeValue statusTextAppearanceRef;
    public final ThemeAttributeValue statusTextColorRef;
    public final ThemeAttributeValue iconColorRef;
    public final ThemeAttributeValue iconRef;

    public CaptionThemer(
            ThemeAttributeValue captionTextAppearanceRef, ThemeAttributeValue captionTextColorRef,
            ThemeAttributeValue statusTextAppearanceRef, ThemeAttributeValue statusTextColorRef,
            ThemeAttributeValue iconColorRef, ThemeAttributeValue iconRef)
    {
        this.captionTextAppearanceRef = captionTextAppearanceRef;
        this.captionTextColorRef = captionTextColorRef;
        this.statusTextAppearanceRef = statusTextAppearanceRef;
        this.statusTextColorRef = statusTextColorRef;
        this.iconColorRef = iconColorRef;
        this.iconRef = iconRef;
    }

    @Override
    public void onThemeApplied(View view)
    {
        Context context = view.getContext();
        // The cast throws ClassCastException if this listener is attached to a view that does not
        // implement CaptionView.
        CaptionView captionView = (CaptionView) view;

        // Text appearance setters take a style resource id, so only resourceId of the resolved
        // value is used, not its data.
        if (captionTextAppearanceRef != null) {
            TypedValue resolved = captionTextAppearanceRef.resolveAgainst(context);
            if (resolved != null) {
                captionView.setCaptionTextAppearance(resolved.resourceId);
            }
        }
        if (captionTextColorRef != null) {
            TypedValue resolved = captionTextColorRef.resolveAgainst(context);
            if (resolved != null) {
                captionView.setCaptionColor(
                        ThemeAttributeValue.resolveColorStateList(context, resolved));
            }
        }
        if (statusTextAppearanceRef != null) {
            TypedValue resolved = statusTextAppearanceRef.resolveAgainst(context);
            if (resolved != null) {
                captionView.setStatusTextAppearance(resolved.resourceId);
            }
        }
        if (statusTextColorRef != null) {
            TypedValue typedValue = statusTextColorRef.resolveAgainst(context);
            if (typedValue != null) {
                captionView.setStatusColor(
                        ThemeAttributeValue.resolveColorStateList(context, typedValue));
            }
        }
        // In this branch the null check is on the resulting ColorStateList, so setIconTint runs
        // only with a non-null list.
        if (iconColorRef != null) {
            TypedValue resolved = iconColorRef.resolveAgainst(context);
            ColorStateList colors = ThemeAttributeValue.resolveColorStateList(context, resolved);
            if (colors != null) {
                captionView.setIconTint(colors);
            }
        }
        // The icon branch has no check after resolution; whatever resolveDrawable returns is
        // handed to setIcon.
        if (iconRef != null) {
            TypedValue resolved = iconRef.resolveAgainst(context);
            captionView.setIcon(ThemeAttributeValue.resolveDrawable(context, resolved));
        }
    }

    /**
     * The contract the themed view must meet: onThemeApplied calls only these six setters, passing
     * style resource ids, ColorStateLists and a Drawable.
     */
    public interface CaptionView {
        void setCaptionTextAppearance(int id);
        void setCaptionColor(ColorStateList colors);
        void setStatusTextAppearance(int id);
        void setStatusColor(ColorStateList colors);
        void setIcon(Drawable icon);
        void setIconTint(ColorStateList tint);
    }
}
