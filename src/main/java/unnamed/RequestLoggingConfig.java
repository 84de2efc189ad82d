package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The requests the server asks the client to log (remote config CLIENT_DRIVEN_REQUEST_LOGGING),
 * kept on disk and replaced when a new list is pushed; none until a list arrives. Content: a count
 * (unsigned short) and that many short strings, the hosts whose requests are logged.
 */
public final class RequestLoggingConfig extends ContentCache<Set<String>> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new RequestLoggingConfig();

    public RequestLoggingConfig() {
        super(RemoteConfigType.CLIENT_DRIVEN_REQUEST_LOGGING, 1, "request_logging");
    }

    @Override
    public Set<String> createEmpty() {
        return Collections.emptySet();
    }

    @Override
    public Set<String> readContent(ExtendedDataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        HashSet<String> hosts = new HashSet<>(count);
        for (int i = 0; i < count; i++) {
            String host = in.readShortString();
            if (host != null) {
                hosts.add(host);
            }
        }
        return Collections.unmodifiableSet(hosts);
    }

    @Override
    public Set<String> parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
