/*
 * Keeps a process-wide set of wholly deprecated event names and a list of per-event deprecated
 * parameters, both in static collections. loadDeprecatedEvents fills them from the JSON events
 * configuration in the settings that GatekeeperStore fetches. filterDeprecated removes events
 * whose names are in the set, but only while the static enabled flag is true. Both methods return
 * early when Logger3 reports the class disabled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEvents {
    public static final DeprecatedEvents INSTANCE = new DeprecatedEvents();

    public static final ArrayList deprecatedEvents = new ArrayList();
    public static final HashSet deprecatedEventNames = new HashSet();
    public static boolean enabled;

    /**
     * Synchronized on the instance, so two loads cannot interleave their updates.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (Logger3.isDisabled(this)) {
            return;
        }
        try {
            GatekeeperStore gatekeeperManager = GatekeeperStore.INSTANCE;
            AdProviderKey res = GatekeeperStore.fetchSettings(AppContext.getApplicationId(), false);
            // Missing settings, or an empty config string, leave the previous collections as they
            // were.
            if (res == null) {
                return;
            }
            String jsonString = res.eventsConfig;
            if (jsonString != null && jsonString.length() > 0) {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Only deprecatedEvents is cleared here; deprecatedEventNames keeps names from
                // earlier loads and only grows.
                deprecatedEvents.clear();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getJSONObject throws if a value is not an object; the Exception catch
                    // swallows that and abandons the remaining keys.
                    JSONObject value = jsonObject.getJSONObject(key);
                    if (value != null) {
                        // An event flagged deprecated as a whole goes into the name set; any other
                        // entry records its deprecated parameters, which stay an empty list when
                        // "deprecated_param" is absent.
                        boolean isDeprecatedEvent = value.optBoolean("is_deprecated_event");
                        if (isDeprecatedEvent) {
                            deprecatedEventNames.add(key);
                        } else {
                            JSONArray rawArray = value.optJSONArray("deprecated_param");
                            DeprecatedEventInfo deprecatedEvent = new DeprecatedEventInfo(key, new ArrayList());
                            if (rawArray != null) {
                                deprecatedEvent.deprecatedParams = JsonUtils2.toStringList(rawArray);
                            }
                            deprecatedEvents.add(deprecatedEvent);
                        }
                    }
                }
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            Logger3.handleThrowable(this, th);
        }
    }

    public static final void filterDeprecated(ArrayList appEvents) {
        if (Logger3.isDisabled(DeprecatedEvents.class)) {
            return;
        }
        try {
            if (!enabled) {
                return;
            }
            // Removal goes through the iterator so the list can be changed during the loop.
            Iterator iterator = appEvents.iterator();
            while (iterator.hasNext()) {
                AppEvent2 appEvent = (AppEvent2) iterator.next();
                if (deprecatedEventNames.contains(appEvent.name)) {
                    iterator.remove();
                }
            }
        } catch (Throwable th) {
            Logger3.handleThrowable(DeprecatedEvents.class, th);
        }
    }

    public static final class DeprecatedEventInfo {
        public final String eventName;
        public List<String> deprecatedParams;

        public DeprecatedEventInfo(String eventName, ArrayList deprecatedParams) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }
}
