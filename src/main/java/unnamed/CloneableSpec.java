/*
 * Joins CopyableSpec with Cloneable and adds no members of its own.
 */
package unnamed;

public interface CloneableSpec extends CopyableSpec, Cloneable {
}
