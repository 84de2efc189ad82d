/*
 * Thrown for a lone surrogate; the message gives its index and the text length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringConcat.of("Unpaired surrogate at index ", index, " of ", length));
    }
}
