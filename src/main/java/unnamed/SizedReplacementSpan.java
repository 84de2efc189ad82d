package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A replacement span whose width is given by measureWidth; the line's font metrics are left as
 * the text has them.
 */
public abstract class SizedReplacementSpan extends ReplacementSpan {
    public abstract int measureWidth(Paint paint);

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return measureWidth(paint);
    }
}
