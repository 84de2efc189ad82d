/*
 * Exception that carries a FacebookRequestError next to its message; its string form lists several
 * of the error's fields under fixed labels, plus the text from the error's c().
 */
package unnamed;

import com.melritra.FacebookRequestError;

public final class FacebookServiceException extends BaseException {
    public final FacebookRequestError error;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        this.error = error;
    }

    @Override
    public String toString() {
        // The error is dereferenced directly, so a null error makes toString throw.
        return "{FacebookServiceException: " + "httpResponseCode: " + this.error.b_3 + ", " + "facebookErrorCode: " + this.error.c + ", " + "facebookErrorType: " + this.error.e + ", " + "message: " + this.error.c() + "}";
    }
}
