/*
 * Singleton supplier; each get call builds its result from the MessageBuilder held by the supplier
 * in ProtoFactory.REGISTRY.
 */
package unnamed;

import java.util.List;

public final class ProtoConfigSupplier implements FlagsSupplier2 {
    public static final ProtoConfigSupplier INSTANCE = new ProtoConfigSupplier();

    @Override
    public final Object get() {
        List additions = ServiceConstants2.SERVICES;
        return ((MessageBuilder) ProtoFactory.REGISTRY.supplier.getValue()).build();
    }
}
