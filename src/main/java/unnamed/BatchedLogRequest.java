/*
 * Value holder for a batch of log requests, whose equality and hash rest only on that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends BatchedRequestBase {
    public final List<AutoValueModel> logRequests;

    /**
     * The raw ArrayList is stored as given, not copied, so later changes by the caller show
     * through.
     */
    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<AutoValueModel> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any BatchedRequestBase counts, not just this class, so two batches match whenever their
        // lists are equal.
        if (other instanceof BatchedRequestBase) {
            BatchedRequestBase that = (BatchedRequestBase) other;
            return this.logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With one field the seed is 1 times 1000003, then XORed with the list's hash.
        int h$ = 1 * 1000003;
        return h$ ^ this.logRequests.hashCode();
    }
}
