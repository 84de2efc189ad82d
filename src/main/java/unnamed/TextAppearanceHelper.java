/*
 * Text styling helpers. applyTextAppearance applies a style and, when the style's first
 * LINE_HEIGHT_COMPAT_ATTRS entry is a dimension, converts it to pixels and sets the difference
 * from the font's line height as extra line spacing. DrawableSpan reserves room for a drawable
 * plus padding and draws it vertically centred in the line.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextAppearanceHelper {
    public static void applyTextAppearance(TextView view, int resId) {
        view.setTextAppearance(resId);
        Context context = view.getContext();
        int[] attrs = LineSpacingApplier.LINE_HEIGHT_COMPAT_ATTRS;
        TypedValue value = new TypedValue();
        TypedArray array = context.obtainStyledAttributes(resId, attrs);
        ThemeAttributeValue unused = ThemeAttributeValue.EMPTY;
        int lineHeight = 0;
        // Only index 0 of the attribute array is read; the TypedValue keeps its data after the
        // array is recycled.
        array.getValue(0, value);
        array.recycle();
        // A dimension line height is applied as extra line spacing over the font height.
        if(value.type == 5) {
            Context viewContext = view.getContext();
            if(value.type == 5) {
                // Converts with the view's display metrics and rounds to whole pixels.
                lineHeight = TypedValue.complexToDimensionPixelSize(value.data, viewContext.getResources().getDisplayMetrics());
            }
            int fontHeight = view.getPaint().getFontMetricsInt(null);
            // Equal heights leave the current spacing untouched.
            if(lineHeight != fontHeight) {
                // A 24px line height over a 19px font height adds 5px per line, with a multiplier
                // of 1.
                view.setLineSpacing(((float)(lineHeight - fontHeight)), 1.0f);
            }
        }
    }

    public static final class DrawableSpan extends SizedReplacementSpan {
        public final Drawable drawable;
        public final int scale;
        public final int leftPadding;
        public final int rightPadding;

        public DrawableSpan(Drawable drawable, int leftPadding, int rightPadding) {
            this.drawable = drawable;
            // This constructor always sets scale to 1, so one copy is drawn.
            this.scale = 1;
            this.leftPadding = leftPadding;
            this.rightPadding = rightPadding;
        }

        @Override
        public final int measureWidth(Paint paint) {
            // A 20px-wide drawable with paddings of 4 and 6 measures 30px.
            return this.drawable.getIntrinsicWidth() * this.scale + this.leftPadding + this.rightPadding;
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int left = (int)x + this.leftPadding;
            Drawable drawable = this.drawable;
            // Centres in the line: top 0, bottom 30 and a 20px-high drawable give a drawTop of 5.
            int drawTop = Math.round(((float)(bottom - top - drawable.getIntrinsicHeight())) / 2.0f) + top;
            int step = drawable.getIntrinsicWidth();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int index = 0;
            // Bounds sit at the origin because the canvas translation positions each copy.
            drawable.setBounds(0, 0, width, height);
            canvas.save();
            canvas.translate(((float)left), ((float)drawTop));
            for(; index < this.scale; index++) {
                drawable.draw(canvas);
                canvas.translate(((float)step), 0.0f);
            }
            // Restores the canvas so the translations do not affect later drawing.
            canvas.restore();
        }
    }
}
