/*
 * Shared single instance that supplies LazyProvider2.INSTANCE's size, cast to int and boxed.
 */
package unnamed;

import java.util.List;

public final class SizeProvider implements FlagsSupplier2 {

	public static final SizeProvider instance = new SizeProvider();

	@Override
	public final Object get() {
		List list = ServiceConstants2.ENTRIES;
		return (int)LazyProvider2.INSTANCE.get().getSize();
	}
}
