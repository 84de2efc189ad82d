package unnamed;

import java.util.List;

/** A batch of log requests sent together. */
public abstract class BatchedRequestBase {
    public abstract List<AutoValueModel> getLogRequests();
}
