/*
 * Defines an operation's status values (success, in progress, or a failure with its cause) with
 * shared success and in-progress instances. It adds a listener for one request's value or error,
 * and a theme listener that turns either into a ThemeResult for its callback.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface Outcomes {
    @SuppressLint("SyntheticAccessor")
    Result.Success SUCCESS = new Result.Success();
    @SuppressLint("SyntheticAccessor")
    Result.InProgress IN_PROGRESS = new Result.InProgress();

    abstract class Result {
        public static final class Success extends Result {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
        
        public static final class InProgress extends Result {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
        
        public static final class Failure extends Result {
        	public final Throwable cause;
        	
            public Failure(Throwable cause) {
            	this.cause = cause;
            }
            
            @Override
            public final String toString() {
                // Needs a non-null cause; a cause without a message prints as FAILURE (null).
                return String.format("FAILURE (%s)", cause.getMessage());
            }
        }
    }

    /**
     * Takes the tagged responses of one request (DispatchCallback9 kind 7): a value or an error.
     * Once finished, later events are dropped.
     */
    abstract class Listener {
        public boolean finished;

        public abstract void onValue(Responses.Success success);

        public abstract void onError(Responses.Failure failure);
    }

    /** The outcome of a theme request: the value, or the error that ended it. */
    final class ThemeResult {
        public final Object value;
        public final Throwable error;

        public ThemeResult(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Success is judged only by a missing error, so a null value with no error still counts as
         * success.
         */
        public final boolean isSuccess() {
            return error == null;
        }
    }

    /** A Listener that answers its callback once, with the request's ThemeResult. */
    final class ThemeListenerImpl extends Listener {
        public final com.opera.api.Callback<ThemeResult> callback;

        public ThemeListenerImpl(com.opera.api.Callback<ThemeResult> callback) {
            this.callback = callback;
        }

        @Override
        public final void onValue(Responses.Success success) {
            // finished is set before the callback runs, so it is already true if the callback
            // triggers further events.
            finished = true;
            callback.onResult(new ThemeResult(success.value, null));
        }

        @Override
        public final void onError(Responses.Failure failure) {
            finished = true;
            callback.onResult(new ThemeResult(null, failure.error));
        }
    }
}
