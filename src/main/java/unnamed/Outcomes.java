package unnamed;

import android.annotation.SuppressLint;

/**
 * SUCCESS and IN_PROGRESS are shared instances, while each Failure is a new object carrying its
 * cause.
 */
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
            
            /**
             * The cause must not be null here. A cause with a null message prints as "FAILURE
             * (null)".
             */
            @Override
            public final String toString() {
                return String.format("FAILURE (%s)", cause.getMessage());
            }
        }
    }
}
