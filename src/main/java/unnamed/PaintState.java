package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Paint settings a span lays over the paint it is handed (PaintStateSpan): each setting left unset
 * (null) keeps the incoming paint's own value.
 */
public final class PaintState {
    public Integer color;
    public Float textSize;
    public Typeface typeface;
    public Boolean fakeBold;
    public Boolean underline;

    /** Writes the set values into paint, before it measures or draws. */
    public final void apply(Paint paint) {
        if (this.color != null) {
            paint.setColor(this.color);
        }
        if (this.textSize != null) {
            paint.setTextSize(this.textSize);
        }
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        if (this.fakeBold != null) {
            paint.setFakeBoldText(this.fakeBold);
        }
        if (this.underline != null) {
            paint.setUnderlineText(this.underline);
        }
    }
}
