package unnamed;

import java.io.Serializable;
import java.util.Objects;

/** The access token and application id that a group of app events is logged under. */
public final class EventKey implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String accessToken;
    public final String applicationId;

    public EventKey(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EventKey)) {
            return false;
        }
        EventKey other = (EventKey) obj;
        return Objects.equals(accessToken, other.accessToken) && Objects.equals(applicationId, other.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accessToken) ^ Objects.hashCode(applicationId);
    }
}
