package unnamed;

import java.util.List;

public final class ConfigValueProvider implements FlagsSupplier2 {
    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        List flags = FlagRegistry.ALL;
        return MeasurementFlagsSupplier.INSTANCE.get().value();
    }
}
