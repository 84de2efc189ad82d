/*
 * Puts an asynchronously loaded bitmap into an ImageView that is held weakly. It does nothing if
 * the view is gone, the bitmap is null, or the holder's request has already finished.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.opera.android.wallet2.NetworkSheetFactory.BaseChainSheet;

import java.lang.ref.WeakReference;

import org.chromium.base.Callback;

public final class BitmapResultCallback implements Callback<Bitmap>
{

    /**
     * A weak reference, so a pending load does not keep the view alive.
     */
    public final WeakReference<ImageView> viewRef;

  public BitmapResultCallback(BaseChainSheet holder, WeakReference<ImageView> viewRef)
  {
      this.holder = holder;
      this.viewRef = viewRef;
  }

  public final BaseChainSheet holder;

  @Override
  public final void onResult(Bitmap result)
  {
      ImageView logoView = viewRef.get();
      if (logoView != null && result != null && !holder.request.isFinished()) {
          logoView.setImageBitmap(result);
      }
  }
}
