/*
 * Eight constant options carrying the values 0 to 7, each reporting its value through Valued; the
 * constructor is public, so instances with any other int can also exist.
 */
package unnamed;

public final class LevelOption implements Valued {

	public static final LevelOption LEVEL_0 = new LevelOption(0);
	public static final LevelOption LEVEL_1 = new LevelOption(1);
	public static final LevelOption LEVEL_2 = new LevelOption(2);
	public static final LevelOption LEVEL_3 = new LevelOption(3);
	public static final LevelOption LEVEL_4 = new LevelOption(4);
	public static final LevelOption LEVEL_5 = new LevelOption(5);
	public static final LevelOption LEVEL_6 = new LevelOption(6);
	public static final LevelOption LEVEL_7 = new LevelOption(7);
	public final int value;

	public LevelOption(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
