/*
 * Declares the operations needed to test for, read, change, clear, look up, serialize and freeze
 * the extension fields of protobuf messages, leaving each one to a subclass. Messages are passed
 * as Object, so subclasses cast them, and lookups go by field number within an ExtensionRegistry
 * for a given default instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import com.google.protobuf.MessageLite;

public abstract class ExtensionSchema<T extends ExtensionSet.Descriptor<T>> {

    public abstract boolean hasExtensions(MessageLite prototype);

    public abstract FieldSet getExtensions(Object message);

    public abstract FieldSet getMutableExtensions(Object message);

    public abstract void clearExtensions(Object message);

    public abstract GeneratedMessage.Extension findExtensionByNumber(
            ExtensionRegistry extensionRegistry, MessageLite defaultInstance, int number);

    public abstract void serializeExtension(Map.Entry extension) throws IOException;

    public abstract void handleExtension(Map.Entry extension);

    /** Makes the message's extension set read-only. */
    public abstract void makeImmutable(Object message);
}
