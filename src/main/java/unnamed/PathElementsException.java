package unnamed;

/** Making a class loader's path elements failed; the failures are attached as suppressed exceptions. */
public final class PathElementsException extends RuntimeException {
    public PathElementsException(String message) {
        super(message);
    }
}
