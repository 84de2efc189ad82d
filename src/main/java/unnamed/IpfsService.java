package unnamed;

/** The IPFS resolver across the mojo interface: resolves an IPFS path, answering with the result. */
public interface IpfsService extends BindingBase {
    /** Told the resolved address of a request. */
    interface Callback {
        void onResult(Object result);
    }

    void request(String path, IpfsServiceMojom.IpfsResponseCallback callback);
}
