/*
 * Holds an id, a value array and two color stops, one for the start color and one for the end
 * color, each built with the count as a float; equality and hashing use the id alone.
 */
package unnamed;

public final class RenderKey
{
    public final int id;
    public final int[] values;
    public final ColorStop[] stops;

    public RenderKey(final int id, final int startColor, final int endColor, final int count, final int[] values)
    {
        this.id = id;
        this.values = values;
        this.stops = new ColorStop[]{
                new ColorStop(startColor, (float) count),
                new ColorStop(endColor, (float) count)
        };
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (!(obj instanceof RenderKey))
        {
            return false;
        } else
        {
            final RenderKey key = (RenderKey) obj;
            // Values and stops are ignored, so keys with equal ids match even when their colors
            // differ.
            return this.id == key.id;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.id;
    }
}
