package org.chromium.base;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the browser engine's app directory paths. The application sets the data
 * directory suffix and starts the task that works the paths out; their first entry is the data
 * directory.
 */
public class PathUtils {
    public static final AtomicBoolean a = new AtomicBoolean();
    public static FutureTask<String[]> b;
    public static String c;
    public static String d;

    public static String getDataDirectory() {
        if (b == null) {
            throw new IllegalStateException("The data directory suffix has not been set");
        }
        try {
            return b.get()[0];
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}
