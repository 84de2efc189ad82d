package unnamed;

/** Tells whether a number read from the wire stands for a known constant of an enum. */
public interface NumberVerifier {
    boolean isValid(int number);
}
