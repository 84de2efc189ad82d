package unnamed;

import java.util.List;

/** The dates a user agent was active on, as a heartbeat reports them. */
public abstract class BaseHeartBeatResult {
    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
