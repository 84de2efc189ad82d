/*
 * Single-method interface that extracts an object from an ExtractionSource.
 */
package unnamed;

public interface Extractor<T> {
    Object extract(ExtractionSource source);
}
