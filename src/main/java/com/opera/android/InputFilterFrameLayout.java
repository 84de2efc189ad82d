/*
 * Each override runs the same hit test, hasTargetAt, at the event's coordinates. Mouse scroll and
 * button events are consumed only over a hit view. Hover events over a hit view are consumed, and
 * other hovers go to the default handling. The pointer icon falls back to the arrow over a hit
 * view. InputFilterOptimizedFrameLayout reuses the static helpers.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.ViewGroup;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.ViewTools;

/**
 * A frame layout that consumes hover events, and mouse scroll and button events, over any view
 * found at the pointer position, and shows the arrow pointer there when no other icon is set.
 */
public class InputFilterFrameLayout extends LayoutDirectionFrameLayout {
  public InputFilterFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static boolean isMouseScrollOrButton(MotionEvent event) {
    // All three must hold: a pointer-class source, a mouse as the first pointer's tool, and a
    // scroll, button-press or button-release action. A finger scrolling on a touchscreen fails the
    // tool-type test.
    return (event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0
        && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
        && (event.getActionMasked() == MotionEvent.ACTION_SCROLL
            || event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS
            || event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE);
  }

  @Override
  public final boolean onGenericMotionEvent(MotionEvent event) {
    // Other generic motion events return false without calling super.
    return isMouseScrollOrButton(event) && hasTargetAt(this, (int) event.getX(), (int) event.getY());
  }

  @Override
  public final boolean onHoverEvent(MotionEvent event) {
    if (hasTargetAt(this, (int) event.getX(), (int) event.getY())) {
      return true;
    } else {
      return super.onHoverEvent(event);
    }
  }

  public static boolean hasTargetAt(ViewGroup root, int x, int y) {
    // The coordinates come from the callers truncated to ints, relative to this layout.
    return ViewTools.findViewAt(root, root, x, y) != null;
  }

  @Override
  public final PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
    PointerIcon pointerIcon = super.onResolvePointerIcon(event, pointerIndex);
    // An icon chosen by the superclass or a child is kept; the arrow is used only when none was
    // chosen and a view lies under the pointer.
    if (pointerIcon == null && hasTargetAt(this, (int) event.getX(), (int) event.getY())) {
      return PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_ARROW);
    } else {
      return pointerIcon;
    }
  }
}
