/*
 * Immutable value pairing a backend status code with the wait in milliseconds before the next
 * request, with equality, hashing and a string form built from those two values.
 */
package unnamed;

public final class BackendResponse extends BaseResponse {

    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of zero is rejected as if it were missing, so every constructed instance
        // carries a nonzero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof BaseResponse) {
            BaseResponse obj = (BaseResponse) object;
            return ConcatUtil.equal(status, obj.getStatus()) &&
                    nextRequestWaitMillis == obj.getNextRequestWaitMillis();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 1000003 ^ ConcatUtil.ordinal(status);
        long waitMillis = nextRequestWaitMillis;
        // The long wait is folded to an int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses.
        return hash * 1000003 ^ (int) (waitMillis ^ waitMillis >>> 32);
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + EnumStrings.backendStatusName(status) +
                ", nextRequestWaitMillis=" + nextRequestWaitMillis +
                "}";
    }
}
