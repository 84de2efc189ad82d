package com.opera.android.theme;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.opera.android.GlobalKeyHandler;
import com.opera.android.annotations.DoNotInline;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.NotificationBuilder2;
import unnamed.SizedReplacementSpan;
import unnamed.ViewPropertyInfo;
import unnamed.ViewSupport;

/** Helper class to set content descriptions and tooltips with shortcut labels. */
public final class TooltipHelper {

    /**
     * Sets the content description and tooltip of a view.
     *
     * @param view View to set on
     * @param label String resource for the description, or 0 for none
     * @param resId Shortcut ID whose label is appended to the tooltip
     */
    public static void setContentDescriptionAndTooltip(View view, int label, int resId) {
        Resources resources = view.getResources();
        // A label of 0 clears the content description. It also leaves the tooltip text null, so no
        // shortcut spans are added.
        String description = (label == 0 ? null : resources.getString(label));

        view.setContentDescription(description);
        applyTooltip(resId, view, description);
    }

    /** Sets the tooltip of a view, appending the shortcut label for {@code resId}. */
    public static void applyTooltip(int resId, View view, CharSequence text) {
        // Append two zero-width spaces that carry the spacer and the shortcut label spans.
        if (text != null && (resId != 0)) {
            // The text gains one placeholder character per span. For example, "Back" (length 4)
            // becomes length 6, with the spacer span on index 4 and the label span on index 5.
            SpannableString spanned = new SpannableString(text + "\u200b\u200b");
            spanned.setSpan(new TooltipSpacerSpan(view, resId), text.length(), text.length() + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The label span must come after the spacer span so the gap is drawn between the text
            // and the bracketed shortcut.
            spanned.setSpan(new TooltipLabelSpan(view, resId), text.length() + 1,
                    text.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text = spanned;
        }

        WeakHashMap<View, ViewPropertyInfo> propertyInfos = ViewSupport.propertyInfos;
        // Tooltips are set only on API 26 and later. Older versions get just the content
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ViewSupport.Tooltips.setTooltipText(view, text);
        }
    }

    /**
     * View.getTooltipText exists only from API 26, so any caller must check the version first.
     */
    @DoNotInline
    public static final class TooltipAccessor {
        private TooltipAccessor() {}

        private static CharSequence getTooltipText(View view) {
            return view.getTooltipText();
        }
    }

    public abstract static class TooltipSpan extends SizedReplacementSpan {
        public final View mView;
        public final int mResId;

        public TooltipSpan(View view, int resId) {
            mView = view;
            mResId = resId;
        }

        /**
         * This is re-evaluated on every measure and draw, so a configuration change takes effect
         * without rebuilding the text. Like menu shortcut labels, it shows only on tablets; it
         * returns null elsewhere or when the shortcut has no text.
         */
        public final String getLabel() {
            if (!NotificationBuilder2.isTablet(mView.getContext())) return null;

            String keyCodeAsString = GlobalKeyHandler.get().getShortcutText(mResId);
            // Locale.US keeps the format independent of the user locale. For example, "Ctrl+B"
            // becomes "(Ctrl+B)".
            return (keyCodeAsString == null ? null
                                            : String.format(Locale.US, "(%s)", keyCodeAsString));
        }
    }

    public static final class TooltipLabelSpan extends TooltipSpan {
        public TooltipLabelSpan(View view, int resId) {
            super(view, resId);
        }

        @Override
        public final int measureWidth(Paint paint) {
            String label = getLabel();
            // Rounding up with ceil means the reserved width is never less than the drawn text.
            return (label == null ? 0 : (int) Math.ceil(paint.measureText(label)));
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, Paint paint) {
            String label = getLabel();
            if (label != null) canvas.drawText(label, x, y, paint);
        }

        @Override
        public final CharSequence getContentDescription() {
            return getLabel();
        }
    }

    public static final class TooltipSpacerSpan extends TooltipSpan {
        public TooltipSpacerSpan(View view, int resId) {
            super(view, resId);
        }

        @Override
        public final int measureWidth(Paint paint) {
            String label = getLabel();
            // The spacer takes space only when a label exists, so there is no trailing gap when
            // there is no label.
            return (label == null ? 0 : (int) Math.ceil(paint.measureText(" ")));
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, Paint paint) {}
    }
}
