/*
 * Six load states, each with a fixed int code that equals its ordinal, 0 to 5.
 */
package unnamed;

public enum LoadState2 {
    NONE(0),
    PENDING(1),
    ACTIVE(2),
    EXPIRED(3),
    PAUSED(4),
    LOADING(5);
    
    public final int code;

    private LoadState2(int code) {
        this.code = code;
    }
}
