/*
 * Groups three immutable value holders: a position with a time checked to be zero or more, a pair
 * of loaded and target ranges, and an IOException with its retry count.
 */
package unnamed;

import java.io.IOException;

public interface LoadRetryInfo {
    final class Offset {
        public final int position;

        public final long timeUs;

        public Offset(int position, long timeUs) {
            super();
            FaqItemStyleable.checkArgument(timeUs >= 0);
            this.position = position;
            this.timeUs = timeUs;
        }
    }

    final class LoadWindow {
        public final int loadedStart;
        public final int loadedEnd;
        public final int targetStart;
        public final int targetEnd;

        public LoadWindow(int loadedStart, int loadedEnd, int targetStart, int targetEnd) {
            super();
            this.loadedStart = loadedStart;
            this.loadedEnd = loadedEnd;
            this.targetStart = targetStart;
            this.targetEnd = targetEnd;
        }

        /**
         * Direction 1 tests the loaded pair and any other direction the target pair, each as start
         * minus end above 1: start 5 and end 3 gives 2 and returns true, while start 4 and end 3
         * returns false.
         */
        public final boolean canAdvance(int direction) {
            return direction == 1 ? loadedStart - loadedEnd > 1 : targetStart - targetEnd > 1;
        }
    }

    final class LoadError {
        public final IOException cause;
        public final int retryCount;

        public LoadError(IOException cause, int retryCount) {
            super();
            this.cause = cause;
            this.retryCount = retryCount;
        }
    }
}
