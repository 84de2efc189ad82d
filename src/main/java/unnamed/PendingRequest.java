/*
 * Cast command that, when executed, sends a request through the owner session's channel with its
 * request id and delay; the payload is always null.
 */
package unnamed;

import org.json.JSONObject;

public final class PendingRequest extends CastSession.CastCommand {
    public final CastSession owner;
    public final int requestId;
    public final long delayMs;
    public final JSONObject payload;

    public PendingRequest(CastSession owner, int requestId, long delayMs) {
        owner.super(false);
        this.owner = owner;
        this.requestId = requestId;
        this.delayMs = delayMs;
        this.payload = null;
    }

    @Override
    public final void execute() throws RequestException {
        owner.channel.sendRequest(callback, requestId, delayMs, 0, null, payload);
    }
}
