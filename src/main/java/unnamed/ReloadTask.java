/*
 * A CastSession command bound to its session as the outer instance. Its execute method sends a
 * request on the session's channel with the task callback, the stored mode and null custom data.
 */
package unnamed;

import org.json.JSONObject;

public final class ReloadTask extends CastSession.CastCommand {
    public final CastSession session;
    public final int mode;
    public final JSONObject customData;

    public ReloadTask(CastSession castSession, int mode) {
        castSession.super(false);
        this.session = castSession;
        this.mode = mode;
        this.customData = null;
    }

    @Override
    public final void execute() throws RequestException {
        CastSession castSession = this.session;
        castSession.channel.sendRequest(this.callback, 0, -1L, 0, this.mode, this.customData);
    }
}
