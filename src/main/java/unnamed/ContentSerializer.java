package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes pushed content: its version, the byte count, then the bytes. */
public final class ContentSerializer {
    private ContentSerializer() {
    }

    public static void writeContent(DataOutputStream out, PushedContent content) throws IOException {
        out.writeInt(content.version);
        byte[] data = content.data != null ? content.data : new byte[0];
        out.writeInt(data.length);
        out.write(data);
    }
}
