/*
 * Promotes one piece of work to the foreground and reports the outcome through a result future.
 * Unless the future was already cancelled, it looks up the work record by id, requires it to exist
 * and be unfinished, has the processor start the foreground with the given details, then starts
 * the system foreground service with an intent for the same id.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class ForegroundStartRunnable implements Runnable {
    public final ResultFuture resultFuture;
    public final ForegroundHost foregroundHost;
    public final Context context;
    public final ForegroundDetails foregroundInfo;
    public final UUID workId;

    public ForegroundStartRunnable(ForegroundHost foregroundHost, ResultFuture resultFuture, UUID uuid, ForegroundDetails foregroundDetails, Context context) {
        this.foregroundHost = foregroundHost;
        this.resultFuture = resultFuture;
        this.workId = uuid;
        this.foregroundInfo = foregroundDetails;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A cancelled future skips all the work but is still set to null below.
            if (!(this.resultFuture.state instanceof FutureBase.Cancellation)) {
                String uuid = this.workId.toString();
                WorkRecord workRecord = ((WorkRecordDao) this.foregroundHost.workRecords).findById(uuid);
                if (workRecord == null || workRecord.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor processor = this.foregroundHost.processor;
                ForegroundDetails foregroundDetails = this.foregroundInfo;
                ((ForegroundProcessorImpl) processor).startForeground(uuid, foregroundDetails);
                this.context.startService(androidx.work.impl.foreground.SystemForegroundDispatcher.createStartForegroundIntent(this.context, uuid, this.foregroundInfo));
            }
            this.resultFuture.set(null);
        } catch (Throwable th) {
            this.resultFuture.setException(th);
        }
    }
}
