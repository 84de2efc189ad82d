package com.opera.android.crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A problem the app reports is kept on disk, with its details, until it is sent; listeners hear of it. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aReportIsKeptUntilSent() {
        CrashReporter reporter = app.getCrashReporter();
        List<String> heard = new ArrayList<>();
        reporter.errorListeners.addObserver(heard::add);

        CrashReporter.report(new IllegalStateException("boom"), Collections.singletonMap("where", "test"));
        CrashReporter.reportError("Bad notification", null);
        assertEquals(List.of("java.lang.IllegalStateException: boom", "Bad notification"), heard);

        // The next start reads them back from their files.
        CrashReporter.PendingReports next = new CrashReporter.PendingReports(reporter.pendingReports.directory);
        next.load();
        Map<String, String> boom = null;
        for (Map<String, String> report : next.reports) {
            if ("java.lang.IllegalStateException: boom".equals(report.get("message"))) boom = report;
        }
        assertNotNull(next.reports.toString(), boom);
        assertEquals("exception", boom.get("kind"));
        assertEquals("test", boom.get("extra_where"));
        assertTrue(boom.get("stack").contains("CrashReporterTest"));
        assertEquals(reporter.pendingReports.reports.size(), next.reports.size());
    }
}
