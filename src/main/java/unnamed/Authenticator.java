package unnamed;

/**
 * The web authentication service's mojo interface (blink.mojom.Authenticator): each request's
 * reply goes to its responder.
 */
public interface Authenticator extends BindingBase {
    void requestPair(ConfigMessage2 options, AuthenticatorMojo.PairResponder callback);

    void requestToken(ProtoMessage2 options, AuthenticatorMojo.IdentifiedResponder callback);

    void checkSecondBoolean(AuthenticatorMojo.SecondBooleanResponder callback);

    void checkBoolean(AuthenticatorMojo.BooleanResponder callback);

    /** Cancels the request in progress; it has no reply. */
    void cancel();

    /** Answer of checkBoolean. */
    interface BooleanCallback {
        void onResult(Object value);
    }

    /** Answer of checkSecondBoolean. */
    interface SecondBooleanCallback {
        void onResult(Object value);
    }

    /** Answer of requestToken. */
    interface IdentifiedCallback {
        void onResult(Integer status, Object response, SimpleRecord extra);
    }

    /** Answer of requestPair. */
    interface PairCallback {
        void onResult(Integer status, Object response, SimpleRecord extra);
    }
}
