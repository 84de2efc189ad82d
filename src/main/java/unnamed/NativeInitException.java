package unnamed;

/** The native library or the browser process failed to start; errorCode says how. */
public class NativeInitException extends RuntimeException {
    public final int errorCode;

    public NativeInitException(int errorCode) {
        this.errorCode = errorCode;
    }

    public NativeInitException(int errorCode, Throwable cause) {
        super(null, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
