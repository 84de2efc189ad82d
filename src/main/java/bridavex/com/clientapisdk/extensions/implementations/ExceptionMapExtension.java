/*
 * Turns a failed ClientAPI call into an SDK exception. mapException treats HTTP status 500 and
 * above as InternalException. Otherwise it reads the error body, parses it with mapErrorResponse
 * into an ErrorResponse of code and message, and picks an exception class by that code. Whenever
 * the body cannot be read or parsed, or the code is missing or unknown, the original throwable
 * comes back unchanged.
 */
package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.exceptions.InternalException;
import bridavex.com.clientapisdk.exceptions.InvalidAuthorizationHeaderException;
import bridavex.com.clientapisdk.exceptions.InvalidIPAddressException;
import bridavex.com.clientapisdk.exceptions.InvalidPasswordException;
import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenDateException;
import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException;
import bridavex.com.clientapisdk.exceptions.InvalidUsernameException;
import bridavex.com.clientapisdk.exceptions.InvalidXIdentityException;
import bridavex.com.clientapisdk.exceptions.MandatoryParameterMissingException;
import bridavex.com.clientapisdk.exceptions.PasswordMustNotBeEmptyException;
import bridavex.com.clientapisdk.exceptions.UnableToFindRecommendedBundleException;
import bridavex.com.clientapisdk.exceptions.UnauthorizedException;
import bridavex.com.clientapisdk.exceptions.UserAlreadyExistsException;
import bridavex.com.clientapisdk.exceptions.UsernameMustNotBeEmptyException;
import bridavex.com.clientapisdk.extensions.interfaces.Extension;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Extension to map ClientAPI exceptions into SDK specific exceptions.
 */
public class ExceptionMapExtension implements Extension {

    /**
     * Maps provided string error content into error respone object.
     *
     * @param source The error from ClientAPI.
     *
     * @return The object representing ClientAPI error.
     */
    public ExceptionMapExtension.ErrorResponse mapErrorResponse(final String source) {

        // A null source gives no element, which fails the object check below with
        // IllegalStateException. Malformed JSON, or content after the first value, throws.
        Gson mapper = new Gson();
        JsonElement element = source == null ? null : mapper.fromJson(source, JsonElement.class);
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }

        // The body is expected to look like {"errors": {"code": 1005, "message": "..."}}; a plain
        // Gson matches the keys code and message to the fields directly, and a missing errors
        // member yields null.
        return mapper.fromJson(((JsonObject) element).get("errors"),
                ExceptionMapExtension.ErrorResponse.class);
    }

    /**
     * Maps error of {@code throwable} type into SDK specific exception type.
     *
     * @param throwable Any type of ClientAPI specific error.
     *
     * @return The SDK specific exception.
     */
    public Throwable mapException(final Throwable throwable) {

        // Only an HttpException carries a response; any other throwable leaves both variables
        // null.
        HttpException httpException = (throwable instanceof HttpException ? (HttpException) throwable : null);
        Response<?> response = (httpException == null ? null : httpException.response());

        // A throwable that is not an HttpException, or has no response, gets status 0 and skips
        // the server-error branch.
        int statusCode = (response == null ? 0 : response.code());
        if (statusCode >= 500) {
            // For example a 503 gives InternalException with no message and code 503, without
            // reading the body.
            return new InternalException(null, (response == null ? null : response.code()));
        }

        ErrorResponse error;
        try {

            ResponseBody body = (response == null ? null : response.errorBody());
            // OkHttp's string() consumes the body, so it can be read only once per response.
            String message = body == null ? null : body.string();
            error = mapErrorResponse(message);
        } catch (Exception e) {
            // Catching Exception also covers the null-body case, where mapErrorResponse throws
            // IllegalStateException, and failures while reading the body.
            return throwable;
        }

        Integer errorCode = error == null ? null : error.getCode();
        // Reached when the errors member is absent or carries no code.
        if (errorCode == null) {
            return throwable;
        }

        // Codes not listed, such as 1010, fall through to return the original throwable; for
        // example a 400 body with code 1005 becomes InvalidPasswordException with the server's
        // message.
        switch (errorCode) {
            case 1000:
                return new MandatoryParameterMissingException(error.getMessage());
            case 1001:
                return new UnauthorizedException(error.getMessage());
            case 1002:
                return new InvalidAuthorizationHeaderException(error.getMessage());
            case 1003:
                return new InvalidRenewTokenException(error.getMessage());
            case 1004:
                return new InvalidXIdentityException(error.getMessage());
            case 1005:
                return new InvalidPasswordException(error.getMessage());
            case 1006:
                return new UserAlreadyExistsException(error.getMessage());
            case 1007:
                return new InvalidUsernameException(error.getMessage());
            case 1008:
                return new InvalidIPAddressException(error.getMessage());
            case 1009:
                return new InvalidRenewTokenDateException(error.getMessage());
            case 1011:
                return new UnableToFindRecommendedBundleException(error.getMessage());
            case 1100:
                // Unlike the 5xx branch, this keeps the server's message along with the HTTP
                // status code.
                return new InternalException(error.getMessage(), (response == null ? null : response.code()));
            case 2004:
                return new UsernameMustNotBeEmptyException(error.getMessage());
            case 2005:
                return new PasswordMustNotBeEmptyException(error.getMessage());
        }

        return throwable;
    }

    /**
     * Maps error http content to a Java class
     */
    public static final class ErrorResponse {

        /**
         * Filled by Gson from the code and message keys of the errors object; both may be null.
         */
        private Integer code;

        private String message;

        public ErrorResponse(final Integer code, final String message) {

            this.code = code;
            this.message = message;
        }

        /**
         * The ClientAPI code value.
         */
        public final Integer getCode() {
            return this.code;
        }

        /**
         * The ClientAPI message value.
         */
        public final String getMessage() {
            return this.message;
        }

        public final void setCode(final Integer code) {
            this.code = code;
        }

        public final void setMessage(final String message) {
            this.message = message;
        }
    }
}
