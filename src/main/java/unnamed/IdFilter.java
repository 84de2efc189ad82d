/*
 * Declares one int test, accepts, whose meaning is left to each implementer.
 */
package unnamed;

public interface IdFilter
{

    public abstract boolean accepts(int value);
}
