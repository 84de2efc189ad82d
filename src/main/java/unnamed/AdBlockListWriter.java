/*
 * Splits one byte array into consecutive sections and writes them to list files in a fixed order:
 * the URL list, the banner list, the CSS list and then an optional trailing checksum for the CSS
 * list. Each ListFileWriter.writeSection call returns the offset just past its section, and that
 * offset becomes the start of the next one, so the call order must match the layout of the data.
 */
package unnamed;

import com.opera.android.utilities.OperaPathUtils;

import java.io.File;
import java.io.IOException;

public final class AdBlockListWriter extends PendingWriteTask {
    public AdBlockListWriter(Dispatcher2 writer) {
        super(writer);
    }

    @Override
    public final boolean shouldCache() {
        return true;
    }

    @Override
    public final int writeChunk(byte[] value) throws IOException {
        String urlList = OperaPathUtils.getAdBlockUrlListFile();
        // The URL and CSS lists are written to tempPath of their file, while the banner list goes
        // straight to its final file.
        int offset = ListFileWriter.writeSection(tempPath(urlList), value, 0, 0);
        String bannerList = OperaPathUtils.getBannerBlockerFile();
        int newOffset = ListFileWriter.writeSection(bannerList, value, offset, 3);
        // Returns 1 only when the banner section ends exactly 4 bytes after it began; for example,
        // a start of 100 and an end of 104 gives 1, while an end of 110 gives 5.
        int result = newOffset != offset + 4 ? 5 : 1;
        String cssList = OperaPathUtils.getAdBlockCssListFile();
        newOffset = ListFileWriter.writeSection(tempPath(cssList), value, newOffset, 0);
        String cssListChk = cssList + ".chk";
        String cssListChkTmp = tempPath(cssListChk);
        // Nothing left after the CSS list: drop any stale checksum file
        if (newOffset == value.length) {
            new File(cssListChkTmp).delete();
        } else {
            // Any bytes left after the CSS section, starting at newOffset, go to the temporary
            // checksum path.
            ListFileWriter.writeFile(cssListChkTmp, value, newOffset, 4, false);
        }
        return result;
    }
}
