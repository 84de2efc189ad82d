/*
 * Declares no members; it adds nothing to what BaseListener provides.
 */
package unnamed;

public final class NoOpListener implements BaseListener
{
}
