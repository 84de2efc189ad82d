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

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.JsonElement;
import unnamed.HttpException;
import unnamed.JsonMapper;
import unnamed.JsonTextReader;
import unnamed.MalformedDataException;
import unnamed.PrimitiveTypes;
import unnamed.ProcessingException;
import unnamed.ServerResponse;
import unnamed.StringKeyedBundle;
import unnamed.SyntaxException;
import unnamed.TimedEntryBase;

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

        // A null source leaves parsed null, which fails the object check below with
        // IllegalStateException.
        JsonMapper mapper = new JsonMapper();
        Object parsed;
        if (source == null) {
            parsed = null;
        } else {
            StringReader stringReader = new StringReader(source);
            JsonTextReader reader = new JsonTextReader(stringReader);
            // Strict parsing: input that is not well-formed JSON is rejected instead of tolerated.
            reader.lenient = false;
            parsed = mapper.fromReader(reader, JsonElement.class);
            if (parsed != null) {
                // The whole document has to be consumed.
                try {
                    // Any content after the first JSON value fails with ProcessingException.
                    if (reader.peekToken() != 10) {
                        throw new ProcessingException("JSON document was not fully consumed.");
                    }
                } catch (MalformedDataException e) {
                    throw new SyntaxException(e);
                } catch (IOException e) {
                    throw new ProcessingException(e);
                }
            }
        }

        JsonElement element = PrimitiveTypes.wrap(JsonElement.class).cast(parsed);
        // A top-level array, primitive or null is rejected; only a JSON object is accepted.
        if (!(element instanceof StringKeyedBundle)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }

        // Only the "errors" member of the object is read into the ErrorResponse.
        return mapper.fromTree(((StringKeyedBundle) element).entries.get("errors"),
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

        // A throwable that is not an HTTP error has no response, so statusCode is 0 and it skips
        // the 5xx branch.
        HttpException httpException = (throwable instanceof HttpException ? (HttpException) throwable : null);
        ServerResponse response = (httpException == null ? null : httpException.response);

        int statusCode = (response == null ? 0 : response.rawResponse.code);
        // Any 5xx status becomes an InternalException with no message and that status code; the
        // body is never read.
        if (statusCode >= 500) {
            return new InternalException(null, (response == null ? null : response.rawResponse.code));
        }

        ErrorResponse error;
        try {

            TimedEntryBase body = (response == null ? null : response.body);
            String message = body == null ? null : body.readString();
            error = mapErrorResponse(message);
        } catch (Exception obj) {
            return throwable;
        }

        Integer errorCode = error.getCode();
        // A body without a code is left unmapped.
        if (errorCode == null) {
            return throwable;
        }

        // Codes not listed here, such as 1010, fall through and the original throwable is
        // returned.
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
                // 1100 is the only mapped code that keeps the HTTP status code.
                return new InternalException(error.getMessage(), (response == null ? null : response.rawResponse.code));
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

        public final void setCode(final Integer obj) {
            this.code = obj;
        }

        public final void setMessage(final String obj) {
            this.message = obj;
        }
    }
}
