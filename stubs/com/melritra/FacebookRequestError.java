// Stand-in for the social/login SDK: why a graph request failed: the HTTP status, the error's
// code and type, and its message.
package com.melritra;

public class FacebookRequestError {
    /** The HTTP status of the response (-1 when no response came). */
    public final int b_3;
    /** The error's code. */
    public final int c;
    /** The error's type. */
    public final String e;
    private final String message;

    public FacebookRequestError(int httpStatus, int errorCode, String errorType, String message) {
        this.b_3 = httpStatus;
        this.c = errorCode;
        this.e = errorType;
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
