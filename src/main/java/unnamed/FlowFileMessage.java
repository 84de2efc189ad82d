package unnamed;

import android.net.Uri;

/**
 * A file sent through the flow: its name and type, the id and initialisation vector of the
 * encrypted upload, when the upload expires, its size, a preview image and, once it is on this
 * device, where it is stored.
 */
public final class FlowFileMessage extends FlowMessage {
    public final String name;
    public final String fileId;
    public final String iv;
    public final String mimeType;
    public final long expiresAt;
    public final long size;
    public final String previewUrl;
    public final Uri localUri;

    public FlowFileMessage(long id, long time, String sender, String name, String fileId, String iv, String mimeType,
                           long expiresAt, long size, String previewUrl, Uri localUri) {
        super(id, time, sender);
        this.name = name;
        this.fileId = fileId;
        this.iv = iv;
        this.mimeType = mimeType;
        this.expiresAt = expiresAt;
        this.size = size;
        this.previewUrl = previewUrl;
        this.localUri = localUri;
        this.metadata = new Metadata(name, mimeType, size);
    }

    /** What saving the file needs to know of it (MyFlowFragment.saveDownload): name, type, size. */
    public final Metadata metadata;

    public static final class Metadata {
        public final String name;
        public final String mimeType;
        public final long size;

        public Metadata(String name, String mimeType, long size) {
            this.name = name;
            this.mimeType = mimeType;
            this.size = size;
        }
    }
}
