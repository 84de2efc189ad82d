/*
 * Adds no members to NamedEntity and only gives that type a second name.
 */
package unnamed;

public interface SettableValue<V> extends NamedEntity<V> {

}
