/*
 * Five fixed size levels valued 0 through 4, exposed through Valued; equals is not overridden, so
 * instances compare by identity.
 */
package unnamed;

public final class SizeLevel implements Valued {
	public static final SizeLevel SMALL = new SizeLevel(0);
	public static final SizeLevel MEDIUM = new SizeLevel(1);
	public static final SizeLevel LARGE = new SizeLevel(2);
	public static final SizeLevel EXTRA_LARGE = new SizeLevel(3);
	public static final SizeLevel HUGE = new SizeLevel(4);

	public final int value;

	public SizeLevel(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
