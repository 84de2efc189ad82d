/*
 * Shared singleton supplier whose get calls LazyProvider2.INSTANCE.get() on each call and returns
 * that object's getValue() result.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier2 implements FlagsSupplier2 {
	
	public static final ConfigValueSupplier2 instance;
	
	static {
		instance = new ConfigValueSupplier2();
	}
	
	@Override
	public final Object get() {
		
		final List entries = ServiceConstants2.ENTRIES;
		
		return LazyProvider2.INSTANCE.get().getValue();
	}
}
