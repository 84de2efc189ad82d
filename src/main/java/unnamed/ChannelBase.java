package unnamed;

/**
 * A frame's IPFS channel (RenderFrameHostWrapper.IpfsFrameChannel): the IpfsService that the mojo
 * stub hands requests to, under the name the channel gives it (resolveIpfs), with the pipe's
 * message and close calls.
 */
public interface ChannelBase extends IpfsService {

    void onMessage(MojoMessage message);

    void close();

    void resolveIpfs(String path, IpfsServiceMojom.IpfsResponseCallback callback);

    /** The stub's request is the channel's resolveIpfs. */
    @Override
    default void request(String path, IpfsServiceMojom.IpfsResponseCallback callback) {
        resolveIpfs(path, callback);
    }
}
