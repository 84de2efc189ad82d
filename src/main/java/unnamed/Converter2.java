/*
 * A generic one-method function that maps an input value to an output value.
 */
package unnamed;

public interface Converter2<I, O> {
    O apply(I input);
}
