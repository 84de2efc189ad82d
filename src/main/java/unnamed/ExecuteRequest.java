/*
 * A CastSession command that, when executed, sends a request on the session's channel with the
 * command's callback and with params, which are always null.
 */
package unnamed;

import org.json.JSONObject;

public final class ExecuteRequest extends CastSession.CastCommand {
    public final JSONObject params;
    public final CastSession session;

    public ExecuteRequest(CastSession castSession) {
        // The qualified super call binds this inner-class command to the given session.
        castSession.super(false);
        this.session = castSession;
        this.params = null;
    }

    @Override
    public final void execute() throws RequestException {
        this.session.channel.sendRequest(this.callback, 0, -1L, 1, null, this.params);
    }
}
