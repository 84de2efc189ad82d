package unnamed;

/** A backend's answer to a batch of events: its status and how long to wait before the next. */
public abstract class BaseResponse {
    public abstract long getNextRequestWaitMillis();

    public abstract int getStatus();
}
