/*
 * Shared two-argument lambda that casts its arguments to a DnsProvider and an int array, then
 * hands setValues a full-length copy, so later writes to the caller's array don't reach the
 * target.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class IntArrayCopyFunction extends Lambda implements Function2 {

	public static final IntArrayCopyFunction INSTANCE = new IntArrayCopyFunction();

	public IntArrayCopyFunction() {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object array) {
		DnsProvider target = (DnsProvider) receiver;
		int[] values = (int[]) array;
		target.setValues(Arrays.copyOf(values, values.length));
		return Unit.INSTANCE;
	}

}
