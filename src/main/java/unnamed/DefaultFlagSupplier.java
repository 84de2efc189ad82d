package unnamed;

import java.util.List;

/**
 * Shared single instance that builds settings from the current ServiceConstants2 value.
 */
public final class DefaultFlagSupplier implements FlagsSupplier2 {
   public static final DefaultFlagSupplier INSTANCE = new DefaultFlagSupplier();

   @Override
   public final Object get() {
      // Reads the defaults first, which loads their class.
      List defaults = ServiceConstants2.values;
      return ServiceConstants2.INSTANCE.get().toSettings();
   }
}
