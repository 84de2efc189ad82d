package unnamed;

/**
 * A stored My Flow message (a row of the messages table): who sent it, its encrypted metadata and
 * content with their IVs, the URL of an attached file and where a local copy is kept. The
 * decrypting side reads the same values under the names on the right of each pair.
 */
public final class Contact {
    public final long id;
    public final long received;
    public final String createdBy;
    public final String encryptedMetadata;
    public final String encryptedContent;
    public final String contentUrl;
    public final String ivMetadata;
    public final String iv;
    public final String localContent;

    public final long timestamp;
    public final String sender;
    public final String encryptedMeta;
    public final String metaIv;
    public final String contentIv;
    public final String fileId;
    public final String localUri;

    public Contact(long id, long received, String createdBy, String encryptedMetadata, String encryptedContent,
            String contentUrl, String ivMetadata, String iv, String localContent) {
        this.id = id;
        this.received = received;
        this.createdBy = createdBy;
        this.encryptedMetadata = encryptedMetadata;
        this.encryptedContent = encryptedContent;
        this.contentUrl = contentUrl;
        this.ivMetadata = ivMetadata;
        this.iv = iv;
        this.localContent = localContent;
        this.timestamp = received;
        this.sender = createdBy;
        this.encryptedMeta = encryptedMetadata;
        this.metaIv = ivMetadata;
        this.contentIv = iv;
        this.fileId = contentUrl;
        this.localUri = localContent;
    }
}
