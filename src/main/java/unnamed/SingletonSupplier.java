/*
 * Shared supplier whose get returns the isEnabled result of the checker held by EnabledCheckFlag,
 * boxed as Object.
 */
package unnamed;

import java.util.List;

public final class SingletonSupplier implements FlagsSupplier2 {
  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  @Override
  public final Object get() {
    List entries = ServiceConstants2.entries;
    return ((EnabledCheck) EnabledCheckFlag.INSTANCE.supplier.get()).isEnabled();
  }
}
