package unnamed;

public class ExtensionRegistryHolder<MessageType extends ClearcutRequestSink>
{
    // Touches the registry classes and probes for an empty registry; failures are ignored
    static
    {
        int state = ExtensionRegistry.VERSION;
        Class extensionRegistryClass = ProtoRegistryHolder.extensionRegistryClass;
        // The whole probe is skipped when no registry class was found. The returned registry is
        // only held in a local.
        if (extensionRegistryClass != null)
            {
            try
                {
                ExtensionRegistry emptyRegistry = (ExtensionRegistry) extensionRegistryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                }
            catch (Exception e)
                {
                }
            }
    }
}
