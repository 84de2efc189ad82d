/*
 * A clickable, focusable FrameLayout whose measured width and height can each be pinned by an
 * optional int supplier; a null supplier leaves that dimension to the parent's spec.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ConstrainedFrameLayout extends FrameLayout {
    public final IntProvider widthSupplier;
    public final IntProvider heightSupplier;

    public ConstrainedFrameLayout(Context context, IntProvider widthSupplier, IntProvider heightSupplier) {
        super(context);
        this.widthSupplier = widthSupplier;
        this.heightSupplier = heightSupplier;
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.widthSupplier != null) {
            // getDefaultSize keeps the supplied size under an UNSPECIFIED spec and takes the
            // parent's size otherwise. The result is then forced as an EXACTLY spec (1073741824).
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.getDefaultSize(this.widthSupplier.getAsInt(), widthMeasureSpec), 1073741824);
        }
        if (this.heightSupplier != null) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.getDefaultSize(this.heightSupplier.getAsInt(), heightMeasureSpec), 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
