/*
 * Maps a Class to a ResolvedClass, with a per-class supports check.
 */
package unnamed;

public interface ClassRegistry {
    public abstract ResolvedClass getAdapter(Class<?> cls);

    public abstract boolean supports(Class<?> cls);
}
