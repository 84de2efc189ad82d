/*
 * Value object holding the wait time before the next log request, with equality based only on that
 * number.
 */
package unnamed;

public final class LogResponse extends WaitTimeResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof WaitTimeResponse) {
            WaitTimeResponse other = (WaitTimeResponse)o;
            if (this.nextRequestWaitMillis == other.getNextRequestWaitMillis()) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long millis = nextRequestWaitMillis;
        // XORs the long's high and low 32 bits, then XORs the result with 1000003; for example, 5
        // gives 5 ^ 1000003 = 1000006.
        return ((int)(millis >>> 32 ^ millis) ^ 1000003);
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
