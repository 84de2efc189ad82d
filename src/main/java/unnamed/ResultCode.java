package unnamed;

/** How a dialog that asked the user to accept something (a price change) ended. */
public enum ResultCode {
    SUCCESS,
    FAILURE
}
