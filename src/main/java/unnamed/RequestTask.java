/*
 * A cast command that, when run, sends one request over the owning session's channel with fixed
 * arguments and null extra data.
 */
package unnamed;

import org.json.JSONObject;

public final class RequestTask extends CastSession.CastCommand {
    public final CastSession owner;
    public final JSONObject extraData = null;

    public RequestTask(CastSession owner) {
        owner.super(false);

        this.owner = owner;
    }

    @Override
    public void execute() throws RequestException {
        owner.channel.sendRequest(callback, 0, -1L, -1, null, extraData);
    }
}
