/*
 * Decorates another ReplacementSpan: before each size measurement and each draw, it applies its
 * own PaintState to the supplied Paint and then passes the call, unchanged, to the delegate.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.Unit;

public final class PaintStateSpan extends ReplacementSpan {
   public final PaintState paintState;
   public final ReplacementSpan delegate;

   public PaintStateSpan(ReplacementSpan delegate) {
      super();
      this.delegate = delegate;
      this.paintState = new PaintState();
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
      ReplacementSpan span = this.delegate;
      // The state is applied in getSize as well as in draw, so the delegate measures with the same
      // paint settings it will later draw with.
      this.paintState.apply(paint);
      Unit unit = Unit.INSTANCE;
      return span.getSize(paint, text, start, end, fontMetricsInt);
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      ReplacementSpan span = this.delegate;
      this.paintState.apply(paint);
      Unit unit = Unit.INSTANCE;
      span.draw(canvas, text, start, end, x, top, y, bottom, paint);
   }
}
