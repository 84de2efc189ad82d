package unnamed;

import java.util.Arrays;

public final class IntArrayCopyFunction extends vj4 implements ar3 {

	public static final IntArrayCopyFunction INSTANCE = new IntArrayCopyFunction();

	public IntArrayCopyFunction() {
		super(2);
	}

	/**
	 * Hands target a copy, so later writes to the caller's array do not reach it.
	 */
	@Override
	public final Object invoke(Object receiver, Object array) {
		DnsProvider target = (DnsProvider) receiver;
		int[] values = (int[]) array;
		target.setValues(Arrays.copyOf(values, values.length));
		return cz8.a;
	}

}
