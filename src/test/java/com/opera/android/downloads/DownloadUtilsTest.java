package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How a download's file is named and typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadUtilsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private String unique(String name) {
        return DownloadUtils.uniqueFileName(RuntimeEnvironment.getApplication(), Uri.fromFile(dir.getRoot()), name);
    }

    @Test
    public void takenNamesGetTheFirstFreeNumberBeforeTheLastExtension() throws Exception {
        assertEquals("a.tar.gz", unique("a.tar.gz"));
        new File(dir.getRoot(), "a.tar.gz").createNewFile();
        new File(dir.getRoot(), "a.tar-1.gz").createNewFile();
        assertEquals("a.tar-2.gz", unique("a.tar.gz"));
        new File(dir.getRoot(), "README").createNewFile();
        assertEquals("README-1", unique("README"));
    }

    @Test
    public void illegalCharactersBecomeUnderscores() {
        assertEquals("a_b_c_d.txt", DownloadUtils.sanitizeFileName("a/b:c?d.txt").toString());
    }

    @Test
    public void typeComesFromTheMimeTypeThenTheExtension() {
        assertEquals(DownloadUtils.FileType.PDF, DownloadUtils.typeFromName("application/pdf", "x.bin"));
        assertEquals(DownloadUtils.FileType.IMAGE, DownloadUtils.typeFromName("image/png", "x"));
        assertEquals(DownloadUtils.FileType.ARCHIVE, DownloadUtils.typeFromName(null, "x.zip"));
        assertEquals(DownloadUtils.FileType.DOCUMENT, DownloadUtils.typeFromName("text/plain", "x"));
        assertEquals(DownloadUtils.FileType.GENERIC, DownloadUtils.typeFromName("", "x.unknown"));
    }
}
