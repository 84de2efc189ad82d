/*
 * Declares a single check, isValid, reporting whether the implementer is valid.
 */
package unnamed;

public interface Validatable {
    public abstract boolean isValid();
}
