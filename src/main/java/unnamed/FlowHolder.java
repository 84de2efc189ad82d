package unnamed;

import com.opera.android.flow.SendToMyFlow;

/**
 * Holds the activity's flow sender; a click opens My Flow with the sender's activity, repository
 * and session (ViewClickHandler2 kind 9).
 */
public final class FlowHolder {
    public final SendToMyFlow sendToMyFlow;

    public FlowHolder(SendToMyFlow sendToMyFlow) {
        this.sendToMyFlow = sendToMyFlow;
    }
}
