/*
 * Draws an emoji span by switching the paint to the typeface from the glyph's metadata, drawing
 * two chars from metadata.b starting at index glyph.a * 2 at (x, y), then putting the paint's
 * previous typeface back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class EmojiSpanDrawer extends lw2 {
    public EmojiSpanDrawer(hw2 emojiGlyph) {
        super(emojiGlyph);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        androidx.emoji2.text.EmojiCompat.get().getClass();
        hw2 glyph = this.c;
        androidx.emoji2.text.MetadataRepo metadata = glyph.b;
        Typeface emojiTypeface = metadata.d;
        Typeface typeface = paint.getTypeface();
        paint.setTypeface(emojiTypeface);
        canvas.drawText(metadata.b, glyph.a * 2, 2, x, y, paint);
        // Restoring matters because the same Paint is shared with the surrounding text.
        paint.setTypeface(typeface);
    }
}
