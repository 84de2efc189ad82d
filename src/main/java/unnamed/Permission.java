/*
 * Three permission states, each tied to a fixed integer code from 0 to 2.
 */
package unnamed;

public enum Permission {
    GRANTED(0),
    DENIED(1),
    ASK(2);

    public final int code;

    Permission(int code) {
        this.code = code;
    }
}
