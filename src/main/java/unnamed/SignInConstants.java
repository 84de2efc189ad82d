/*
 * Holds the sign-in Api descriptor named "SignIn.API", built once when the class loads from
 * clientBuilder and a new client key.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    public static final SignInClientBuilder clientBuilder;

    public static final Api<com.google.android.gms.signin.SignInOptions> signInApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new Api.ClientKey<>();
        clientBuilder = new SignInClientBuilder();
        new SignInClientBuilder();
        new Scope("profile");
        new Scope("email");
        signInApi = new Api<>("SignIn.API", clientBuilder, clientKey);
    }
}
