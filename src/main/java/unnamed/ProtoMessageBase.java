package unnamed;

/**
 * The static block runs once, when this class is initialized, which happens before any subclass is
 * initialized.
 */
public class ProtoMessageBase<MessageType extends ProtoMessage> {
    static {
        // Runs the vision library's one-time setup.
        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }

}
