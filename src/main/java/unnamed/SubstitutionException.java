package unnamed;

/** A message template's placeholder is malformed (opened and never closed, or empty). */
public class SubstitutionException extends RuntimeException {
    public SubstitutionException(String message) {
        super(message);
    }
}
