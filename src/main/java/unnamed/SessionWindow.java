/*
 * Collects events and their timestamps into one batch. A new event is accepted only while it
 * matches the first event's bucket and stays under the configured byte and count limits.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionWindow {

  public final MeasurementHost config;
  public com.google.android.gms.internal.measurement.t sessionInfo;
  public ArrayList events;
  public ArrayList timestamps;
  public long totalSize;

  public SessionWindow(MeasurementHost config) {
    this.config = config;
  }

  public final boolean addEvent(long timestamp, com.google.android.gms.internal.measurement.o event) {
    if (events == null) {
       events = new ArrayList();
    }

    if (timestamps == null) {
        timestamps = new ArrayList();
    }

    if (!events.isEmpty()) {
      // Buckets compare t() values after integer division by 3,600,000. For example, 7,199,999 and
      // 3,600,000 both give 1, while 7,200,000 gives 2 and is refused.
      long timeBefore = (((com.google.android.gms.internal.measurement.o)events.get(0)).t()) / 1000L / 60L / 60L;
      long timeAfter = event.t() / 1000L / 60L / 60L;

      if (timeBefore != timeAfter) {
        return false;
      }
    }

    long newTotalSize = totalSize + event.d();
    config.checkState();

    // Reaching the byte limit refuses the event without adding it. A negative limit counts as 0.
    if (newTotalSize >= Math.max(0, ((Integer) ServiceConstants2.maxBatchBytes.get(null)).intValue())) {
      return false;
    } else {
      totalSize = newTotalSize;
      events.add(event);
      timestamps.add(timestamp);

      int size = events.size();
      config.checkState();
      // Here the event has already been added. false only signals that the batch is full by count,
      // and that limit is never below 1.
      if (size >= Math.max(1, ((Integer)ServiceConstants2.maxBatchEvents.get(null)).intValue())) {
        return false;
      }

      return true;
    }
  }
}
