/*
 * Operator that delays the source's terminal signal by subscribing a TimeoutSubscriber, which
 * forwards completion or an error downstream only from a task scheduled later. The constructor
 * fixes the delay at 3 units of the given TimeUnit and delayError at false, so an error is
 * scheduled with zero delay while completion waits the full 3 units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutDebounceOperator extends CompletionSource {
  public final AdLoadCallback source;

  public final long timeout;

  public final boolean delayError;

  public final TimeUnit unit;

  public final Scheduler3 scheduler;

  public TimeoutDebounceOperator(AdLoadSource source, TimeUnit unit,
      Scheduler3 scheduler) {
    this.source = source;
    this.timeout = 3L;
    this.unit = unit;
    this.scheduler = scheduler;
    this.delayError = false;
  }

  @Override
  public final void subscribeActual(DemandSink observer) {
    // Each subscription creates its own subscriber, so no delivery state is shared between
    // subscribers.
    TimeoutSubscriber wrapped = new TimeoutSubscriber(observer, timeout, unit, scheduler, delayError);
    this.source.onAdResult(wrapped);
  }

  public static final class TimeoutSubscriber
      extends AtomicReference<ReadyResource> implements DemandSink, Runnable, ReadyResource {

    public final TimeUnit unit;
    public final boolean delayError;
    public final Scheduler3 scheduler;
    public final DemandSink downstream;
    public final long timeout;
    public Throwable lastError;

    @Override
    public final void onSubscribe(ReadyResource d) {
      // setOnce accepts only the first upstream handle; downstream then gets this subscriber as
      // its disposable handle.
      if (DisposableHelper.setOnce(this, d)) {
        downstream.onSubscribe(this);
      }
    }

    @Override
    public final void release() {
      DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isReady() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onError(Throwable error) {
      lastError = error;
      // The stored handle is replaced by the scheduled task, so release now disposes that task
      // rather than the upstream handle.
      DisposableHelper.replace(this, scheduler.scheduleDelayed(this, delayError ? timeout : 0L , unit));
    }

    @Override
    public final void onComplete() {
      DisposableHelper.replace(this, scheduler.scheduleDelayed(this, timeout, unit));
    }

    @Override
    public final void run() {
      // The stored error is read and cleared; a non-null error goes to onError, otherwise
      // downstream receives onComplete.
      Throwable lastError = this.lastError;
      this.lastError = null;
      if (lastError != null) {
        this.downstream.onError(lastError);
      } else {
        this.downstream.onComplete();
      }
    }

    public TimeoutSubscriber(DemandSink downstream, long timeout,
        TimeUnit unit, Scheduler3 scheduler,
        boolean delayError){
      this.downstream = downstream;
      this.timeout = timeout;
      this.unit = unit;
      this.scheduler = scheduler;
      this.delayError = delayError;
    }
  }
}
