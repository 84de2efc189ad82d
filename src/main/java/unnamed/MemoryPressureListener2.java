/*
 * Records memory pressure from component callbacks into an enumerated histogram under a fixed
 * name. Known trim levels map to buckets 7 down to 1, onLowMemory records 8, and any other level
 * records 0.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryPressureListener2 implements ComponentCallbacks2 {
  public final String logTag;

  public MemoryPressureListener2() {
    logTag = "Android.MemoryPressureNotification.ChildService";
  }

  public final void reportMemoryPressure(int pressure) {
    DrawableUtils2.recordEnumeratedHistogram(pressure, 9, logTag);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {}

  @Override
  public final void onLowMemory() {
    reportMemoryPressure(8);
  }

  @Override
  public final void onTrimMemory(int level) {
    // Levels are the ComponentCallbacks2 trim constants: 5 running moderate, 10 running low, 15
    // running critical, 20 UI hidden, 40 background, 60 moderate, 80 complete. For example, level
    // 20 records 4.
    switch (level) {
      case 5:
        reportMemoryPressure(7);
        break;
      case 10:
        reportMemoryPressure(6);
        break;
      case 15:
        reportMemoryPressure(5);
        break;
      case 20:
        reportMemoryPressure(4);
        break;
      case 40:
        reportMemoryPressure(3);
        break;
      case 60:
        reportMemoryPressure(2);
        break;
      case 80:
        reportMemoryPressure(1);
        break;
      default:
        reportMemoryPressure(0);
        break;
    }
  }
}
