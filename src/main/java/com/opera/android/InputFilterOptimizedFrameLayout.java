/*
 * Applies the same mouse, hover and pointer-icon filtering as InputFilterFrameLayout, through its
 * static helpers, on a BaseFrameLayout.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.PointerIcon;

import unnamed.BaseFrameLayout;

/**
 * A version of {@link InputFilterFrameLayout} built on a different frame layout base class.
 */
public class InputFilterOptimizedFrameLayout extends BaseFrameLayout {
  public InputFilterOptimizedFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onGenericMotionEvent(MotionEvent event) {
    // Consumed only for mouse scroll or button events over a hit view; anything else returns false
    // without calling super.
    return InputFilterFrameLayout.isMouseScrollOrButton(event)
        && InputFilterFrameLayout.hasTargetAt(this, (int) event.getX(), (int) event.getY());
  }

  @Override
  public final boolean onHoverEvent(MotionEvent event) {
    if (InputFilterFrameLayout.hasTargetAt(this, (int) event.getX(), (int) event.getY())) {
      return true;
    } else {
      return super.onHoverEvent(event);
    }
  }

  @Override
  public final PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
    // Falls back to the arrow icon only when no icon was resolved and a view lies under the
    // pointer.
    PointerIcon pointerIcon = super.onResolvePointerIcon(event, pointerIndex);
    if (pointerIcon == null && InputFilterFrameLayout.hasTargetAt(this, (int) event.getX(), (int) event.getY())) {
      return PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_ARROW);
    } else {
      return pointerIcon;
    }
  }
}
