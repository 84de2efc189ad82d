package unnamed;

/**
 * Checked exception that carries an int code along with its message.
 */
public final class CodedException extends Exception {
    public final int code;

    public CodedException(int i, String str) {
        super(str);
        this.code = i;
    }
}
