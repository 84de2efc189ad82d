/*
 * Holds a token, its expiry timestamp and a response code, with equality, hashing and text forms
 * that work with any AbstractTokenResult. In equals and hashCode, a response code of 0 gets its
 * own handling.
 */
package unnamed;

public final class TokenResult extends AbstractTokenResult {
    public final long expirationTimestamp;
    public final String token;
    public final int responseCode;

    public TokenResult(String str, long j, int i) {
        this.token = str;
        this.expirationTimestamp = j;
        this.responseCode = i;
    }

    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final long getTokenExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractTokenResult)) {
            return false;
        }
        AbstractTokenResult other = (AbstractTokenResult) obj;
        String thisToken = this.token;
        // Tokens are compared with nulls allowed: two null tokens match, but a null and a non-null
        // token do not.
        if (thisToken == null ? other.getToken() != null : !thisToken.equals(other.getToken())) {
            return false;
        }
        if (this.expirationTimestamp != other.getTokenExpirationTimestamp()) {
            return false;
        }
        int code = this.responseCode;
        int otherCode = other.getResponseCode();
        // A nonzero code is compared through ConcatUtil.isEqual. A zero code matches only another
        // zero.
        if (code != 0) {
            matches = ConcatUtil.isEqual(code, otherCode);
        } else if (otherCode == 0) {
            matches = true;
        }
        if (matches) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int tokenHash;
        String thisToken = this.token;
        int codeHash = 0;
        if (thisToken != null) {
            tokenHash = thisToken.hashCode();
        } else {
            tokenHash = 0;
        }
        long expiry = this.expirationTimestamp;
        int code = this.responseCode;
        if (code != 0) {
            codeHash = ConcatUtil.ordinalOf(code);
        }
        // Each part is folded in with the multiplier 1000003. The expiry folds its high half into
        // its low half, so 1L << 32 contributes 1. A zero code contributes 0.
        return ((((tokenHash ^ 1000003) * 1000003) ^ ((int) (expiry ^ (expiry >>> 32)))) * 1000003) ^ codeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", responseCode=");
        // The code is printed through ConcatUtil.nameOf, not as a raw number.
        sb.append(ConcatUtil.nameOf(this.responseCode));
        sb.append("}");
        return sb.toString();
    }
}
