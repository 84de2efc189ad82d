/*
 * Holds one static int, value, which class initialization sets to 0.
 */
package unnamed;

public final class ConstantsHolder
{
	public static final int value;
	static
	{
		value = 0;
		ConstantsHolder.class.getClassLoader();
	}
}
