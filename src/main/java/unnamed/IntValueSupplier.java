package unnamed;

import java.util.List;

public final class IntValueSupplier implements FlagsSupplier2 {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        // ServiceConstants2 is touched before the value is read.
        List itemsList = ServiceConstants2.ITEMS;
        // The cast to int drops any part of the value that does not fit in an int.
        return Integer.valueOf((int) LazyProvider2.INSTANCE.get().value());
    }
}
