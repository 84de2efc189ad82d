/*
 * Wraps a drawable so that visibility changes reach every Animatable nested inside it.
 * forEachAnimatable walks wrappers, state drawables and layers depth-first and applies one
 * callback to each Animatable it finds. setVisible uses it to run one action on show and another
 * on hide. wrap adds the wrapper only when a probe pass over the drawable sets a flag. Two holder
 * classes keep shared animation-end callbacks: the platform one forwards to the compat one, which
 * posts its work to the main thread.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;


import java.util.concurrent.atomic.AtomicBoolean;

public final class AnimatableWrapperDrawable extends DrawableWrapper2 {
  public static final int INITIAL_LEVEL = 0;
  public boolean hasBeenVisible;

  public AnimatableWrapperDrawable(Drawable child, boolean shouldRegisterCallback) {
    // The superclass starts with a placeholder ColorDrawable. It is detached, and the real child
    // is attached with this wrapper as its callback. The overridden setVisible already runs here,
    // so hasBeenVisible is true once construction ends.
    super(new ColorDrawable());
    setVisible(false, false);
    Drawable drawable = this.drawable;
    if (drawable != null) {
      drawable.setCallback(null);
    }
    this.drawable = child;
    child.setCallback(this);
    if (shouldRegisterCallback) {
      // StatelessCallback runs on each Animatable reached through this wrapper.
      forEachAnimatable(this, new StatelessCallback(1));
    }
  }

  /**
   * A null drawable, such as an empty layer, is skipped. An Animatable gets the action and is not
   * searched further. Anything else is searched in its current state drawable, then in its wrapped
   * child, or in each layer in index order.
   */
  public static void forEachAnimatable(Drawable drawable, com.opera.api.Callback<Animatable> action) {
    if (drawable == null) return;
    if (drawable instanceof Animatable) {
      action.onResult2((Animatable) drawable);
    } else {
      // For plain drawables getCurrent() returns the drawable itself, and this check stops
      // recursion on self.
      if (drawable != drawable.getCurrent()) {
        forEachAnimatable(drawable.getCurrent(), action);
      }
      if (drawable instanceof DrawableWrapper) {
        forEachAnimatable(((DrawableWrapper) drawable).getDrawable(), action);
      } else if (drawable instanceof DrawableWrapper2) {
        forEachAnimatable(((DrawableWrapper2) drawable).drawable, action);
      } else if (drawable instanceof LayerDrawable) {
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
          forEachAnimatable(layerDrawable.getDrawable(i), action);
        }
      }
    }
  }

  public static Drawable wrap(Drawable drawable) {
    // The dispatcher may set the flag while visiting; if it stays false the drawable is returned
    // as is.
    AtomicBoolean atomicBoolean = new AtomicBoolean();
    forEachAnimatable(drawable, new CallbackDispatcher(atomicBoolean, 12));
    if (!atomicBoolean.get()) {
      return drawable;
    }
    return new AnimatableWrapperDrawable(drawable, true);
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    boolean superVisible = super.setVisible(visible, restart);
    if (visible) {
      // The show action runs when the superclass reports a change, a restart is requested, or
      // hasBeenVisible is still false.
      if (superVisible || restart || !hasBeenVisible) {
        forEachAnimatable(this, new ImageCallback(1));
      }
    } else {
      // Hiding runs the hide action every time, whether or not the visibility changed.
      forEachAnimatable(this, new DispatchCallback3(1));
    }
    hasBeenVisible = true;
    return superVisible;
  }

  /**
   * Forwards animation ends from platform Animatable2 drawables to the shared compat callback, so
   * both kinds take one path.
   */
  public static final class PlatformCallback extends Animatable2.AnimationCallback {
    @Override
    public final void onAnimationEnd(Drawable drawable) {
      CompatHolder.INSTANCE.onAnimationEnd(drawable);
    }
  }

  public static final class CompatCallback extends Animatable2Compat.AnimationCallback {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onAnimationEnd(Drawable drawable) {
      if (!(drawable instanceof Animatable)) {
        return;
      }
      // Posting to the main looper runs the work after onAnimationEnd returns, on the main thread.
      handler.post(new ViewTaskRunnable(drawable, 21));
    }
  }

  /**
   * Each holder creates its shared callback the first time INSTANCE is read, through Java class
   * initialization.
   */
  public static final class CompatHolder {
    public static final CompatCallback INSTANCE = new CompatCallback();
  }

  public static final class PlatformHolder {
    public static final PlatformCallback INSTANCE = new PlatformCallback();
  }
}
