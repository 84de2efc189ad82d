/*
 * Immutable float value with three shared constants, 1, 0.3 and 0. Equality and hashing follow the
 * float through Float.compare and Float.hashCode.
 */
package unnamed;

public final class ScaleFactor
{
	public static final ScaleFactor OPAQUE           = new ScaleFactor(1);
	public static final ScaleFactor SEMI_TRANSPARENT = new ScaleFactor(0.3F);
	public static final ScaleFactor TRANSPARENT      = new ScaleFactor(0);

	public ScaleFactor(float value)
	{
		this.value = value;
	}

	public final boolean isVisible() {
		// Only a strictly positive value counts as visible, so TRANSPARENT and any negative value
		// do not.
		return value > 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof ScaleFactor)) return false;
		ScaleFactor that = (ScaleFactor) o;
		return Float.compare(that.value, value) == 0;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(value);
	}

	@Override
	public String toString()
	{
		return "";
	}

	public final float value;
}
