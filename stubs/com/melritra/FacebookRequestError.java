// Stand-in for the social/login SDK: why a graph request failed, as a code and a message.
package com.melritra;

public class FacebookRequestError {
    public final int errorCode;
    public final String errorMessage;

    public FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
