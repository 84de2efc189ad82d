/*
 * Empty generic interface that declares no members and places no bound on T.
 */
package unnamed;

public interface TypedMarker<T>
{
}
