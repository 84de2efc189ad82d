/*
 * Handles a boolean result for one news push event. The latch is counted down first on every
 * result, so a waiting thread wakes even when the result is false, and a false result stops there.
 * On success the event's timestamp and name go to the tracker's uploader; with no tracker
 * instance, the stored unsent events are cleared instead.
 */
package unnamed;

import com.opera.android.news.newsfeed.internal.NewsPushUploaderService;
import com.opera.api.Callback;

import java.util.concurrent.CountDownLatch;

public final class PushTrackCallback implements Callback {
  public final NewsPushUploaderService service;
  public final CountDownLatch latch;
  public final String eventName;
  public final long timestamp;

  public PushTrackCallback(NewsPushUploaderService service, CountDownLatch latch, String eventName, long timestamp) {
    this.service = service;
    this.latch = latch;
    this.eventName = eventName;
    this.timestamp = timestamp;
  }

  @Override
  public final void onResult2(Object result) {
    onResult(result);
  }

  @Override
  public final void onResult(Object result) {
    NewsPushUploaderService service = this.service;
    CountDownLatch latch = this.latch;
    String eventName = this.eventName;
    long timestamp = this.timestamp;
    Boolean success = (Boolean) result;

    latch.countDown();
    if (!success) {
      return;
    }

    PushTracker pushTracker = PushTracker.instance;
    if (pushTracker != null) {
      ((PushTracker.Uploader) pushTracker.uploader.get()).track(timestamp, eventName);
    } else {
      service.getSharedPreferences("news_push_tracker", 0).edit().remove("npt_unsent_push_track_events").apply();
    }
  }
}
