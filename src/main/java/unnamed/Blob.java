package unnamed;

/** The blink.mojom.Blob interface: a blob's data, read whole or in slices, or handed on. */
public interface Blob extends BindingBase {
    interface ReadCallback {
        void accept(Object value);
    }

    interface SliceCallback {
        void accept(Object value);
    }

    interface ValueCallback {
        void accept(Object value);
    }

    void issue(ResultList<Blob> blobs);

    void store(ResultList<Object> list);

    void setTo(CloseableHandle host, DataPipeGetter pipe);

    void putFrom(long start, long end, CloseableHandle host, DataPipeGetter pipe);

    void shootTo(ResultList<Object> list, String name, Digest digest, UrlLoaderClientApi client);

    void readString(ReadCallback callback);

    void readSlice(SliceCallback callback);

    void readValue(ValueCallback callback);
}
