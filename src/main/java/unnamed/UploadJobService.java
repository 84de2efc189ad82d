package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

/**
 * A scheduled job that sends the OSP statistics ping (OspSync, as OspAccountService does) once per
 * run. periodic: the job repeats on its own schedule (OspPeriodicUploadService) rather than being a
 * one-off upload (OspSingleUploadService). After each attempt the subclass's shouldRetry decides
 * whether the scheduler runs the job again.
 */
public abstract class UploadJobService extends JobService {
    public final boolean periodic;

    public UploadJobService(boolean periodic) {
        this.periodic = periodic;
    }

    /** Whether the job is to be run again, given whether this attempt sent the ping. */
    public abstract boolean shouldRetry(boolean attemptSucceeded);

    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        // The ping goes out only where the ping account's authenticator is registered.
        boolean sent = OspSync.isEnabled(context);
        if (sent) {
            OspSync.ping(context, true);
        }
        jobFinished(params, shouldRetry(sent));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return shouldRetry(false);
    }
}
