package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/** Helper for accessing features in {@link EdgeEffect} in a backwards compatible fashion. */
public final class EdgeEffectCompat {
  /**
   * Create a new EdgeEffect; on API 31+ it is configured with attrs.
   *
   * @param context Context used to load the style, if available
   * @param attrs Attributes loaded from a parent view
   * @return the new EdgeEffect
   */
  public static EdgeEffect create(Context context, AttributeSet attrs) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return EdgeEffectApi31.create(context, attrs);
    else return new EdgeEffect(context);
  }

  /**
   * Get the stretch distance for the input {@link EdgeEffect} if available.
   *
   * <p>On API 31+, this is the result of {@link EdgeEffect#getDistance()}.
   *
   * <p>On API <31, this is 0.
   *
   * @return the distance that the rendered glow of the EdgeEffect covers.
   */
  public static float getDistance(EdgeEffect edgeEffect) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return EdgeEffectApi31.getDistance(edgeEffect);
    else return 0;
  }

  /**
   * Notify the EdgeEffect that the edge has been touched and dragged by an input event.
   *
   * @param deltaDistance Delta between the starting position of an edge pull and the current, or
   *     -delta for a single step between [0-1]
   * @param displacement The displacement of the current touch position on the scroll axis of the
   *     edge effect.
   * @return on API 31+ the result of {@link EdgeEffect#onPullDistance(float, float)}, otherwise
   *     deltaDistance
   */
  public static float pullEdge(
      EdgeEffect edgeEffect,
      float deltaDistance,
      float displacement) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return EdgeEffectApi31.pullDistance(edgeEffect, deltaDistance, displacement);
    else {
      // Before API 31 the pull is applied with nothing reporting how much was used, so the full
      // delta is returned.
      EdgeEffectLegacy.pullEdge(edgeEffect, deltaDistance, displacement);
      return deltaDistance;
    }
  }

  /** Calls for API 31 and later, falling back to the older calls when they fail. */
  public static final class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect effect) {
      try {
        return effect.getDistance();
      } catch (Throwable e) {
        // A failing call reads as no stretch, the same as the result before API 31.
        return 0;
      }
    }

    public static float pullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
        return effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
        // The fallback still applies the pull through onPull. It returns 0 here, while the path
        // before API 31 returns deltaDistance.
        effect.onPull(deltaDistance, displacement);
        return 0;
      }
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (Throwable e) {
        // If the attrs constructor throws, the effect is made without attrs, as before API 31.
        return new EdgeEffect(context);
      }
    }
  }

  /** Pull call used before API 31. */
  public static final class EdgeEffectLegacy {
    public static void pullEdge(EdgeEffect effect, float deltaDistance, float displacement) {
      effect.onPull(deltaDistance, displacement);
    }
  }
}
