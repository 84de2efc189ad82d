/*
 * Holds per-pointer coordinates and properties for a target view in two fixed arrays of 16 slots,
 * filling one slot per setPointer call.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class MotionPointerBuffer {
  public final View target;
  public final MotionEvent.PointerCoords[] pointerCoords;
  public final MotionEvent.PointerProperties[] pointerProperties;
  public long downTime;

  public MotionPointerBuffer(View target) {
    this.target = target;
    this.pointerProperties = new MotionEvent.PointerProperties[16];
    this.pointerCoords = new MotionEvent.PointerCoords[16];
  }

  /**
   * index must be below 16. Each call stores new objects with full pressure and tool type 0, so
   * objects in other slots are left untouched.
   */
  public final void setPointer(int index, float x, float y, int id) {
    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
    coords.x = x;
    coords.y = y;
    coords.pressure = 1F;
    this.pointerCoords[index] = coords;

    MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
    properties.id = id;
    properties.toolType = 0;
    this.pointerProperties[index] = properties;
  }
}
