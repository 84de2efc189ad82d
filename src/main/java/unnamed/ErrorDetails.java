/*
 * Immutable value with two forms. The first constructor fills token, detail, scope, ownerId and
 * signature and takes ok from its flag. The second holds only a code and message, with ok false
 * and the other strings null.
 */
package unnamed;

public final class ErrorDetails {

    public final boolean ok;

    public final String token;
    public final String detail;

    public final int code;
    public final String message;

    public final String scope;
    public final String ownerId;
    public final String signature;

    public ErrorDetails(String token, String reason, boolean upgrading, String scope, String ownerId, String signature) {
        ok = upgrading;
        this.token = token;
        this.detail = reason;
        this.scope = scope;
        this.ownerId = ownerId;
        this.signature = signature;
        // This form carries no code or message, fixed at -1 and null.
        code = -1;
        message = null;
    }

    public ErrorDetails(int code, String message) {
        ok = false;
        token = null;
        this.detail = null;
        this.code = code;
        this.message = message;
        this.scope = null;
        this.ownerId = null;
        this.signature = null;
    }

}
