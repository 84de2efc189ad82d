/*
 * Builds a composite message-info factory from two sources: the generated source, and a
 * descriptor-based factory that is looked up by reflection when it is on the classpath. If that
 * lookup fails, the shared static fallback is used in its place.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoSchemaFactoryHolder
{
    public static final FallbackMessageInfoSource fallbackFactory;
    public final CompositeMessageFactory schemaFactory;

    static {
        fallbackFactory = new FallbackMessageInfoSource();
    }

    public ProtoSchemaFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final MessageInfoSource[] array = new MessageInfoSource[2];
        array[0] = GeneratedMessageInfoSource.instance;
        MessageInfoSource fallbackFactory;
        try {
            // Loading by reflection keeps the descriptor factory optional; a missing class, a
            // missing method or a failed invocation lands in the catch below.
            fallbackFactory = (MessageInfoSource)Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        }
        catch (Exception ex2) {
            fallbackFactory = ProtoSchemaFactoryHolder.fallbackFactory;
        }
        array[1] = fallbackFactory;
        this.schemaFactory = new CompositeMessageFactory(array);
        // Touches the shared charset so its holder class is initialised.
        Charset charset = Charsets.DEFAULT;
    }
}
