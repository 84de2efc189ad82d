/*
 * Stores the "infra_feedback" string from a JSON response; a null response leaves the previous
 * value in place.
 */
package unnamed;

import org.json.JSONObject;

public class InfraFeedback {
    public String feedback;
    public final void readFeedback(JSONObject response) {
        if (response != null) {
            // optString returns an empty string, not null, when the key is missing.
            String feedback = response.optString("infra_feedback");
            this.feedback = feedback;
        }
    }
}
