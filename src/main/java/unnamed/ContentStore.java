package unnamed;

/**
 * Where pushed content is saved: provider hands the current content (or null), writer stores the
 * serialized bytes (TaskRunner4 kind 8).
 */
public final class ContentStore {

    public interface Writer {
        void write(byte[] bytes);
    }

    public final Provider4<PushedContent> provider;
    public final Writer writer;

    public ContentStore(Provider4<PushedContent> provider, Writer writer) {
        this.provider = provider;
        this.writer = writer;
    }
}
