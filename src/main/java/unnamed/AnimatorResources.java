/*
 * Turns an animator resource into per-property motion data: each ObjectAnimator gives its
 * PropertyValuesHolder array and an AnimationTiming (delay, duration, interpolator, repeat count
 * and mode), both keyed by property name. fromTypedArray resolves a styled attribute to a resource
 * id, fromResource inflates it, and fromAnimators builds the maps. Callers then look up timings by
 * name through getTiming.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import androidx.collection.SimpleArrayMap;

public final class AnimatorResources {

  public final SimpleArrayMap<String, AnimationTiming> timings;
  public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues;

  public AnimatorResources() {
    timings = new SimpleArrayMap<>();
    propertyValues = new SimpleArrayMap<>();
  }

  /**
   * Returns null when the attribute is absent or resolves to resource id 0; otherwise the result
   * of fromResource, which may also be null.
   */
  public static AnimatorResources fromTypedArray(
    Context context, TypedArray a, int index) {
    if (!a.hasValue(index)) {
      return null;
    }
    int id = a.getResourceId(index, 0);
    if (id != 0) {
      return fromResource(context, id);
    }
    return null;
  }

  public static AnimatorResources fromResource(Context context, int id) {
    AnimatorResources motionSpec = null;
    // Any exception during inflation or conversion is swallowed and null is returned. That
    // includes the IllegalArgumentException from fromAnimators, for example when an AnimatorSet
    // contains a nested AnimatorSet.
    try {
      Animator animator = AnimatorInflater.loadAnimator(context, id);
      if (animator instanceof AnimatorSet) {
        // Only the set's direct children are read, so each child must itself be an ObjectAnimator.
        motionSpec = fromAnimators(((AnimatorSet) animator).getChildAnimations());
      } else if (animator != null) {
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(animator);
        motionSpec = fromAnimators(animators);
      }
    } catch (Exception e) {
      Integer.toHexString(id);
    }
    return motionSpec;
  }

  /**
   * Property names are used as map keys, so a second animator for the same property overwrites the
   * first one's values and timing. A non-ObjectAnimator aborts the whole conversion with
   * IllegalArgumentException.
   */
  public static AnimatorResources fromAnimators(ArrayList<Animator> animators) {
    AnimatorResources motionSpec = new AnimatorResources();
    int count = animators.size();
    for (int i = 0; i < count; i++) {
      Animator animator = animators.get(i);
      if (!(animator instanceof ObjectAnimator)) {
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
      }
      ObjectAnimator oa = (ObjectAnimator) animator;
      String property = oa.getPropertyName();
      motionSpec.propertyValues.put(property, oa.getValues());

      String name = oa.getPropertyName();
      long startDelay = oa.getStartDelay();
      long duration = oa.getDuration();
      TimeInterpolator interpolator = oa.getInterpolator();
      // Platform accelerate/decelerate interpolators, and a missing one, are swapped for the
      // shared AnimationInterpolators constants. Any other interpolator type is stored as it is.
      if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
        interpolator = AnimationInterpolators.ACCELERATE_DECELERATE;
      } else if (interpolator instanceof AccelerateInterpolator) {
        interpolator = AnimationInterpolators.ACCELERATE;
      } else if (interpolator instanceof DecelerateInterpolator) {
        interpolator = AnimationInterpolators.DECELERATE;
      }

      AnimationTiming timing = new AnimationTiming(startDelay, duration, interpolator);
      timing.repeatCount = oa.getRepeatCount();
      timing.repeatMode = oa.getRepeatMode();
      motionSpec.timings.put(name, timing);
    }
    return motionSpec;
  }

  /**
   * Throws IllegalArgumentException for a name that has no timing, rather than returning null.
   */
  public final AnimationTiming getTiming(String name) {
    if (timings.getOrDefault(name, null) == null) {
      throw new IllegalArgumentException();
    }
    return timings.getOrDefault(name, null);
  }

  /**
   * Equality and hashCode consider only the timings map; two instances differing only in
   * propertyValues compare equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AnimatorResources)) return false;
    AnimatorResources that = (AnimatorResources) o;
    return timings.equals(that.timings);
  }

  @Override
  public final int hashCode() {
    return timings.hashCode();
  }

  @Override
  public final String toString() {
    return "\n"
      + getClass().getName()
      + '{'
      + Integer.toHexString(System.identityHashCode(this))
      + " timings: "
      + timings
      + "}\n";
  }
}
