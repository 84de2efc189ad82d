/*
 * Runnable that defers a logging call: when run, it passes the static DynamiteClearcutLogger.zza
 * result for the parent the stored event int and vision value.
 */
package unnamed;

import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogRunnable implements Runnable {
  public final int event;
  public final com.google.android.gms.internal.vision.o sparseArray;
  public final DynamiteClearcutLogger parent;

  /**
   * Parameter names do not match their use: the first is the logger, the second the event int and
   * the third the value kept in sparseArray.
   */
  public ClearcutLogRunnable(DynamiteClearcutLogger cpuUsage, int cache, com.google.android.gms.internal.vision.o frequency) {
    this.parent = cpuUsage;
    this.event = cache;
    this.sparseArray = frequency;
  }

  @Override
  public final void run() {
    DynamiteClearcutLogger
        .zza(this.parent)
        .zza(this.event, this.sparseArray);
  }
}
