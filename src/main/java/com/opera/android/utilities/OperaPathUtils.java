/*
 * Answers native queries for data file paths. The paths live in DataPaths, whose static
 * initializer runs on the first getter call: it waits on directoryFuture for the data store
 * directory, then builds the filter file names under PathUtils.getDataDirectory(). directoryFuture
 * must be assigned before any getter runs, and the initializer nulls it afterwards.
 */
package com.opera.android.utilities;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.PathUtils;
import org.chromium.base.annotations.CalledByNative;

public final class OperaPathUtils {
    @CalledByNative
    public static String getAdBlockUrlListFile() {
        return DataPaths.adBlockFile;
    }

    @CalledByNative
    public static String getAdBlockUrlAaListFile() {
        return DataPaths.adBlockAaFile;
    }

    @CalledByNative
    public static String getAdBlockCssListFile() {
        return DataPaths.adBlockCssFile;
    }
    
    @CalledByNative
    public static String getAdBlockCssAaPatchFile() {
        return DataPaths.adBlockPaaCssFile;
    }

    @CalledByNative
    public static String getBannerBlockerFile() {
        return DataPaths.bannerBlockerFile;
    }

    @CalledByNative
    public static String getSiteJsFile() {
        return DataPaths.siteJsFile;
    }

    @CalledByNative
    public static String getTrackerBlockerFile() {
        return DataPaths.trackerBlockerFile;
    }

    @CalledByNative
    public static String getBreamDataStoreDirectory() {
        // Null when the directory future failed or the waiting thread was interrupted.
        return DataPaths.dataDirectory;
    }

    /**
     * Read once by the DataPaths initializer, which blocks on get() and then clears the field;
     * get() on an unassigned field throws.
     */
    public static FutureTask</*@Nullable*/String> directoryFuture;

    public static final class DataPaths {
        public /*@Nullable*/static final String dataDirectory;

        public static final String adBlockFile;
        public static final String adBlockAaFile;
        public static final String adBlockCssFile;
        public static final String adBlockPaaCssFile;
        public static final String bannerBlockerFile;
        public static final String trackerBlockerFile;
        public static final String siteJsFile;

        static {
            String result = null;
            try {
                // Blocks the first caller of any getter until the directory is known; interruption
                // and task failure both leave the result null instead of failing class
                // initialization.
                result = directoryFuture.get();
            } catch (InterruptedException | ExecutionException ignored) {
            } finally {
                directoryFuture = null;
            }
            dataDirectory = result;

            // These paths don't depend on the future: each one appends a fixed name such as
            // "/adblock.css" to PathUtils.getDataDirectory().
            adBlockFile = PathUtils.getDataDirectory() + "/adblock";
            adBlockAaFile = PathUtils.getDataDirectory() + "/adblock.aa";
            adBlockCssFile = PathUtils.getDataDirectory() + "/adblock.css";
            adBlockPaaCssFile = PathUtils.getDataDirectory() + "/adblock.paa.css";
            bannerBlockerFile = PathUtils.getDataDirectory() + "/bb";
            trackerBlockerFile = PathUtils.getDataDirectory() + "/tb";
            siteJsFile = PathUtils.getDataDirectory() + "/sjs";
        }
    }

    public static final AtomicBoolean directoryStarted = new AtomicBoolean();
}
