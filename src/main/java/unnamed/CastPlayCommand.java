/*
 * Builds a PLAY media-control message carrying a fresh request id and the current media session
 * id. It sends the message on the session's channel and registers the id with the channel's
 * request tracker, so the reply reaches the command's callback.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastPlayCommand extends CastSession.CastCommand {

	public final CastSession parent;
	public final JSONObject customData;

	public CastPlayCommand(CastSession parent) {
		parent.super(false);
		this.parent = parent;
		this.customData = null;
	}

	@Override
	public final void execute() throws RequestException {
		MediaControlChannel channel = this.parent.channel;
		channel.getClass();
		JSONObject result = new JSONObject();
		long requestId = channel.nextRequestId();
		try {
			result.put("requestId", requestId);
			result.put("type", "PLAY");
			result.put("mediaSessionId", channel.getMediaSessionId());
		} catch (JSONException exception) {
			channel.sendMessage(requestId, result.toString());
			channel.requestTracker.track(requestId, callback);
			return;
		}
		JSONObject extra = this.customData;
		if (extra != null) {
			try {
				result.put("customData", extra);
			} catch (JSONException exception) {
				;
			}
		}
		channel.sendMessage(requestId, result.toString());
		channel.requestTracker.track(requestId, callback);
	}
}
