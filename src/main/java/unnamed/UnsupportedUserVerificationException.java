/*
 * A checked exception whose message names the user verification requirement that is not supported.
 */
package unnamed;

public final class UnsupportedUserVerificationException extends Exception {
    public UnsupportedUserVerificationException(String userVerification) {
        super(String.format("User verification requirement %s not supported", userVerification));
    }// init
}
