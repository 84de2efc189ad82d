package unnamed;

import javax.inject.Provider;

/** Whether safe browsing is available (the privacy settings show it off when it is not). */
public interface SafeBrowsingAvailability extends Provider<Boolean> {
}
