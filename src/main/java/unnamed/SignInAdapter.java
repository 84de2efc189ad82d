/*
 * Concrete sign-in callbacks class that adds nothing to its stub.
 */
package unnamed;

public class SignInAdapter extends SignInCallbacksStub {
}
