/*
 * View that draws a bitmap with rounded corners above a point, inside a chrome drawable. Nothing
 * is drawn until bitmap is set. The bitmap is centred horizontally on position, with its bottom
 * edge on position.y, and clipped to roundRect through an SRC_IN paint. The chrome is then drawn
 * around it, enlarged by its own padding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.browser.operb.R;

@SuppressLint({"ViewConstructor"})
public final class SelectionHandleView extends View {
    public final Point position = new Point();
    public final Drawable chrome;
    public final Rect padding = new Rect();
    public final Paint paint = new Paint();
    // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was already drawn.
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public Bitmap bitmap;
    // Must be set whenever bitmap is, since onDraw uses it without a null check.
    public RectF roundRect;

    public SelectionHandleView(Context context) {
        super(context);
        // The view becomes the content of a new PopupWindow, with split touch on and clipping off;
        // with clipping off, the window may extend past the screen edges.
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setSplitTouchEnabled(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setContentView(this);
        this.chrome = ResourceDrawables.getDrawable(context.getResources(), R.drawable.selection_view_chrome);
        // The chrome's padding is read once here and later used to grow its bounds beyond the
        // bitmap.
        this.chrome.getPadding(this.padding);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.bitmap != null) {
            // For example, position (200, 500) with a 100×40 bitmap gives a top-left corner of
            // (150, 460).
            int width = this.position.x - (this.bitmap == null ? 0 : this.bitmap.getWidth()) / 2;
            int height = this.position.y - (this.bitmap == null ? 0 : this.bitmap.getHeight());
            canvas.save();
            canvas.translate((float) width, (float) height);
            // The corner radius is one eighth of the bitmap height, using integer division, so a
            // height of 40 gives 5.
            float height2 = (float) (this.bitmap.getHeight() / 8);
            canvas.drawARGB(0, 0, 0, 0);
            this.paint.setXfermode(null);
            // The rectangle is drawn first with no transfer mode, and the bitmap after it with
            // SRC_IN, which rounds the bitmap's corners.
            canvas.drawRoundRect(this.roundRect, height2, height2, this.paint);
            this.paint.setXfermode(this.xfermode);
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
            // The restore comes before the chrome, so its bounds are computed in the view's own
            // coordinates from the same corner.
            canvas.restore();
            // With the example above and padding 10 on every side, the bounds become (140, 450) to
            // (260, 510).
            this.chrome.setBounds(width - this.padding.left, height - this.padding.top, (width + (this.bitmap == null ? 0 : this.bitmap.getWidth())) + this.padding.right, (height + (this.bitmap == null ? 0 : this.bitmap.getHeight())) + this.padding.bottom);
            this.chrome.draw(canvas);
        }
    }
}
