package unnamed;

/**
 * What an Extractor reads its value from. No caller reads anything from it, so it names no
 * members.
 */
public interface ExtractionSource {
}
