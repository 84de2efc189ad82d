package com.opera.android.crashhandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.opera.android.utilities.MainThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArraySet;

import org.chromium.base.ObserverList;

import unnamed.CrashCounter;
import unnamed.CrashKeysProvider;
import unnamed.SharedPreferencesSupplier;

/**
 * Records problems the app runs into: each report, with the crash keys at that time, is written
 * to a file until it is sent, and the error listeners hear its message. OperaApplication creates
 * the one instance when it installs the crash handler; before that the static calls record
 * nothing.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";

    public static volatile CrashReporter instance;
    public static final Object lock = new Object();

    public final Context context;
    public final boolean mainProcess;
    public final OperaCrashKeys crashKeys = new OperaCrashKeys();
    public final PendingReports pendingReports;
    /** Told of the crash keys once they are ready. */
    public final CopyOnWriteArraySet<CrashKeysProvider> listeners = new CopyOnWriteArraySet<>();
    public final ObserverList<Listener> errorListeners = new ObserverList<>();

    public CrashReporter(Context context, boolean mainProcess) {
        this.context = context;
        this.mainProcess = mainProcess;
        this.pendingReports = new PendingReports(new File(context.getFilesDir(), "crash_reports"));
    }

    public interface Listener {
        void onError(String message);
    }

    public static void report(Throwable error) {
        report(error, null);
    }

    /**
     * An uncaught exception is ending the process: the crash count ("crash.count" of the crash
     * handler's preferences, main process only) goes up by one, written at once, and the crash is
     * recorded like any report.
     */
    public static void reportCrash(Throwable error) {
        SharedPreferencesSupplier supplier = CrashCounter.prefsRef.get();
        if (supplier != null) {
            SharedPreferences prefs = supplier.get();
            prefs.edit().putInt("crash.count", prefs.getInt("crash.count", 0) + 1).commit();
        }
        record("crash", String.valueOf(error), error, null);
    }

    public static void report(Throwable error, Map<String, ?> extra) {
        record("exception", String.valueOf(error), error, extra);
    }

    public static void report(String message, Object extra) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (extra != null) fields.put("extra", extra);
        record("error", message, null, fields);
    }

    public static void reportError(String title, String message) {
        report(message == null ? title : title + ": " + message, null);
    }

    public static void reportException(Throwable error, Object params) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (params != null) fields.put("params", params);
        record("exception", String.valueOf(error), error, fields);
    }

    public static void logError(String title, String message) {
        reportError(title, message);
    }

    public static void logException(Throwable error) {
        report(error);
    }

    /** A line for the log only; nothing is reported. */
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    public static void setValue(int key, String value) {
        CrashReporter reporter = instance;
        if (reporter != null) reporter.crashKeys.set(key, value);
    }

    public static void setKey(int key, String value) {
        setValue(key, value);
    }

    private static void record(String kind, String message, Throwable error, Map<String, ?> extra) {
        Log.e(TAG, message, error);
        CrashReporter reporter = instance;
        if (reporter == null) return;
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("kind", kind);
        if (message != null) fields.put("message", message);
        fields.put("time", Long.toString(System.currentTimeMillis()));
        if (error != null) {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            fields.put("stack", trace.toString());
        }
        if (extra != null) {
            for (Map.Entry<String, ?> entry : extra.entrySet()) {
                fields.put("extra_" + entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        fields.putAll(reporter.crashKeys.toMap());
        synchronized (lock) {
            reporter.pendingReports.add(fields);
        }
        MainThread.runOnUiThread(() -> {
            for (Listener listener : reporter.errorListeners) listener.onError(message);
        });
    }

    /**
     * Reports not sent yet, one file each in a directory of their own.
     */
    public static final class PendingReports {
        public final File directory;
        public final List<Map<String, String>> reports = new ArrayList<>();

        public PendingReports(File directory) {
            this.directory = directory;
        }

        /** Reads the reports left from earlier runs. A file that cannot be read is dropped. */
        public final void load() {
            synchronized (lock) {
                reports.clear();
                File[] files = directory.listFiles();
                if (files == null) return;
                for (File file : files) {
                    Properties properties = new Properties();
                    try (FileInputStream in = new FileInputStream(file)) {
                        properties.load(in);
                        Map<String, String> fields = new LinkedHashMap<>();
                        for (String name : properties.stringPropertyNames()) {
                            fields.put(name, properties.getProperty(name));
                        }
                        reports.add(fields);
                    } catch (IOException e) {
                        file.delete();
                    }
                }
            }
        }

        public final void add(Map<String, String> fields) {
            reports.add(fields);
            if (!directory.isDirectory() && !directory.mkdirs()) return;
            Properties properties = new Properties();
            properties.putAll(fields);
            File file = new File(directory, "report_" + fields.get("time") + "_" + reports.size());
            try (FileOutputStream out = new FileOutputStream(file)) {
                properties.store(out, null);
            } catch (IOException e) {
                file.delete();
            }
        }
    }
}
