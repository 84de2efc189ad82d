/*
 * Logging helpers in which each method first asks isLoggable about its level, then treats messages
 * longer than 4000 characters as a sequence of 4000-character chunks from the shared Splitter.
 * Levels 5 and above always pass the check; lower levels pass only when
 * LoggingProperties.DisableLogging() returns true.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import com.google.common.base.Splitter;

import java.util.Iterator;

public final class LogHelper {
    /**
     * Guava Splitter instances are immutable, so one shared splitter serves every caller; a
     * 9000-character message splits into chunks of 4000, 4000 and 1000.
     */
    public static final Splitter chunkLogger = Splitter.fixedLength(4000);

    public static String remoteCallErrorMessage() {
        // The length check guards the read of the fourth stack frame, whose line number goes into
        // the message; a shorter stack gives the message without it.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length >= 4) {
            return NewsFeedUtils.concatInt("#007 Could not call remote method. @", stack[3].getLineNumber());
        }
        return "#007 Could not call remote method.";
    }

    public static void logVerbose(String message) {
        if (isLoggable(3)) {
            // A null message throws NullPointerException here, unlike in logError and logWarning,
            // which check for null.
            if (message.length() > 4000) {
                Iterator<String> iterator = chunkLogger.split(message).iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }

    public static void logError(final String message) {
        if (isLoggable(6)) {
            // Null or short messages take the single-call branch; long ones make one call per
            // chunk.
            if (message != null && message.length() > 4000) {
                Iterator<String> iterator = chunkLogger.split(message).iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    iterator.next();
                    if (first) {
                        LoggingProperties.DisableLogging();
                    } else {
                        LoggingProperties.DisableLogging();
                    }
                    first = false;
                }
            } else {
                LoggingProperties.DisableLogging();
            }
        }
    }

    public static void logErrorWithCause(String message, Throwable cause) {
        if (isLoggable(6)) {
            LoggingProperties.DisableLogging();
        }
    }

    public static void logWarning(String message) {
        if (!isLoggable(5)) {
            return;
        }
        if (message != null && message.length() > 4000) {
            Iterator<String> iterator = chunkLogger.split(message).iterator();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    public static void logException(Exception exception) {
        if (isLoggable(5)) {
            if (exception != null) {
                remoteCallErrorMessage();
                return;
            }
            logWarning(remoteCallErrorMessage());
        }
    }

    public static boolean isLoggable(int level) {
        return level >= 5 || LoggingProperties.DisableLogging();
    }
}
