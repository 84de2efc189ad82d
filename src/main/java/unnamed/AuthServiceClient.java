/*
 * An AuthClientBase whose no-argument constructor passes the result of a fixed factory call to the
 * base.
 */
package unnamed;

public final class AuthServiceClient extends AuthClientBase {
    public AuthServiceClient() {
        super(com.google.android.gms.internal.auth.i.f());
    }
}
