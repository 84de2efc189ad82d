/*
 * Compares the first 32-bit int of the ad-block list file with the first int of its backup, then
 * answers all pending requests in the owner's map while holding that map's monitor. If the ints
 * match, each request's files are accepted and its callback gets true. Otherwise a "Bad adlist"
 * crash report is sent with the size of the file named by OperaPathUtils.getAdBlockCssListFile().
 * Each request then gets false after its files are deleted, unless its list is optional and
 * neither CSS list file exists. Entries are read but never removed from the map.
 */
package unnamed;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.utilities.OperaPathUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AdBlockListChecker implements Runnable {
    public final Cache.Store owner;
    public final String listFilePath;
    public final String backupListFilePath;
    public final String cssListPath;
    public final String backupCssListPath;

    public AdBlockListChecker(Cache.Store owner, String listFilePath, String backupListFilePath,
                              String cssListPath, String backupCssListPath) {
        this.owner = owner;
        this.listFilePath = listFilePath;
        this.backupListFilePath = backupListFilePath;
        this.cssListPath = cssListPath;
        this.backupCssListPath = backupCssListPath;
    }

    @Override
    public void run() {
        // Both list files must start with the same header value
        boolean matching;
        DataInputStream listStream = null;
        DataInputStream backupStream = null;
        try {
            listStream = new DataInputStream(new FileInputStream(listFilePath));
            backupStream = new DataInputStream(new FileInputStream(backupListFilePath));
            // Any IOException counts as a mismatch. That includes a missing file and a file
            // shorter than four bytes, since EOFException is an IOException.
            matching = listStream.readInt() == backupStream.readInt();
        } catch (IOException e) {
            matching = false;
        } finally {
            ByteStringUtils.closeQuietly(listStream);
            ByteStringUtils.closeQuietly(backupStream);
        }

        if (matching) {
            synchronized (owner.requests) {
                for (Cache.Request request : (Collection<Cache.Request>) owner.requests.values()) {
                    Cache.acceptFiles(request.files);
                    request.callback.onResult2(Boolean.TRUE);
                }
            }
        } else {
            // This is true only when the CSS list and its backup are both absent; if either one
            // exists, optional lists fail like the rest.
            boolean cssMissing = !new File(cssListPath).exists() && !new File(backupCssListPath).exists();
            CrashReporter.report("Bad adlist",
                    String.format(Locale.ROOT, "size: %d",
                    Long.valueOf(new File(OperaPathUtils.getAdBlockCssListFile()).length())));
            synchronized (owner.requests) {
                for (Map.Entry entry : (Set<Map.Entry>) owner.requests.entrySet()) {
                    Cache.Request request = (Cache.Request) entry.getValue();
                    // Example: with no CSS files present, an optional list is accepted just as in
                    // the matching branch, and its files are not deleted.
                    if (cssMissing && ((AdBlockList) entry.getKey()).isOptional()) {
                        Cache.acceptFiles(request.files);
                        request.callback.onResult2(Boolean.TRUE);
                        continue;
                    }
                    for (String path : request.files) {
                        new File(path).delete();
                    }
                    request.callback.onResult2(Boolean.FALSE);
                }
            }
        }
    }
}
