/*
 * Wraps a speed dial entry as an omnibox suggestion. The constructor builds a display title of the
 * entry's title plus one trailing space, on which a SuggestionIconSpan draws a tinted speed dial
 * icon over a filled background; the same span is handed out as the suggestion's action. Prefix
 * matching uses the plain title, exact matching uses the spanned text, and selecting the
 * suggestion runs the supplied Runnable.
 */
package com.opera.android.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.browser.operb.R;

import java.util.Locale;

import unnamed.ArrayUtils;
import unnamed.ConcatUtil;
import unnamed.DrawableUtils;
import unnamed.DrawableUtils2;
import unnamed.ThemeColors;

public final class SpeedDialSuggestion implements SuggestionItem {
    public final Runnable action;
    public final Drawable icon;
    public final SuggestionIconSpan iconSpan;
    public final String title;
    public final SpannableStringBuilder text;
    public final String url;
    public final int verticalOffset;

    public static final class SuggestionIconSpan extends ImageSpan implements SuggestionListener {
        public final Paint background = new Paint();
        public final int iconPadding;

        public SuggestionIconSpan(Drawable drawable, int color, int iconPadding) {
            super(drawable);
            this.background.setColor(color);
            this.iconPadding = iconPadding;
        }

        /**
         * The filled rectangle covers padding and icon, from x to x plus iconPadding plus the icon
         * width; the icon is then drawn from x plus iconPadding with its centre on the line's
         * vertical midpoint, and restore undoes both translations.
         */
        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            canvas.drawRect(x, (float) top, ((float) this.iconPadding) + (((float) drawable.getBounds().width()) + x), (float) bottom, this.background);
            canvas.translate(((float) this.iconPadding) + x, (float) (top + ((bottom - top) / 2)));
            canvas.translate(0.0f, (float) ((-drawable.getBounds().height()) / 2));
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The reported width adds iconPadding to the icon's, matching the extra space draw
            // fills; a 16dp icon with 12dp padding takes 28dp.
            return super.getSize(paint, text, start, end, fm) + this.iconPadding;
        }
    }

    public SpeedDialSuggestion(Context context, int defaultIconBackgroundColor, String title, String url, int verticalOffset, Drawable icon, Runnable action) {
        this.title = title;
        this.url = url;
        this.verticalOffset = verticalOffset;
        this.action = action;
        Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.ic_material_speed_dial);
        DrawableUtils.tintDrawableList(drawable, ThemeColors.getControlNormalColors(context));
        int size = ArrayUtils.dpToPixels(16.0f, context.getResources());
        drawable.setBounds(0, 0, size, size);
        this.iconSpan = new SuggestionIconSpan(drawable, defaultIconBackgroundColor, ArrayUtils.dpToPixels(12.0f, context.getResources()));
        // The trailing space is the single character the icon span replaces, so the span covers
        // only the last index.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ConcatUtil.concat(title, " "));
        spannableStringBuilder.setSpan(this.iconSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 33);
        this.text = spannableStringBuilder;
        this.icon = icon;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final CharSequence getTitle() {
        return this.text;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean matchesPrefix(String prefix) {
        Locale defaultLocale = Locale.getDefault();
        // Case-insensitive prefix test in the default locale; an equal-length prefix is rejected,
        // so prefix "news" matches "News Today" but not "NEWS".
        return this.title.toLowerCase(defaultLocale).startsWith(prefix.toLowerCase(Locale.getDefault())) && this.title.length() != prefix.length();
    }

    @Override
    public final boolean matchesText(String text) {
        // Compares against the spanned text, which ends with the added space, so the plain title
        // alone does not match.
        return this.text.toString().equalsIgnoreCase(text);
    }

    @Override
    public final SuggestionListener getAction() {
        return this.iconSpan;
    }

    @Override
    public final float getWeight() {
        // An offset of 3 gives a weight of 3.5.
        return this.verticalOffset + 0.5f;
    }

    @Override
    public final void onSelected() {
        this.action.run();
    }
}
