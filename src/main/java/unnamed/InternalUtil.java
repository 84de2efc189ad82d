package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Shared bits of the protocol buffer runtime: the text charset and the copyable list type. */
public final class InternalUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private InternalUtil() {
    }

    /** A list of a message's repeated field that can be copied with room for more elements. */
    public interface CopyableList<E> extends List<E> {
        CopyableList<E> mutableCopyWithCapacity(int capacity);
    }
}
