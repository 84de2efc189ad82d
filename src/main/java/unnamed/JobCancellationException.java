/*
 * A cancellation exception that carries the Job it came from and compares by message, job and
 * cause. It records no stack frames, so building one does not capture the call stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
    /**
     * Being transient, the job is not written when the exception is serialized.
     */
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException jobCancellationException = (JobCancellationException) obj;
            if (ObjectUtils.equal(jobCancellationException.getMessage(), getMessage()) && ObjectUtils.equal(jobCancellationException.job, this.job) && ObjectUtils.equal(jobCancellationException.getCause(), getCause())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Example: with job hash j, message hash m and cause hash c, the result is (j + 31m) * 31
        // + c, where c is 0 without a cause. This uses the same three values as equals.
        int hashCode = this.job.hashCode() + (getMessage().hashCode() * 31);
        Throwable cause = getCause();
        return (hashCode * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
