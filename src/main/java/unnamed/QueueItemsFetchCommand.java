package unnamed;

import org.json.JSONObject;

public final class QueueItemsFetchCommand extends MediaClient.Command {
    public final MediaClient owner;
    public final int[] ids;
    public final int flags;
    /**
     * Always null, so every request is sent without extras.
     */
    public final JSONObject extras = null;

    public QueueItemsFetchCommand(MediaClient mediaClient, int[] iArr, int i) {
        // The qualified super call is required because Command is an inner class of MediaClient.
        mediaClient.super(false);
        this.owner = mediaClient;
        this.ids = iArr;
        this.flags = i;
    }

    @Override
    public final void execute() throws RequestException {
        MediaChannel channel = this.owner.channel;
        JSONObject jSONObject = this.extras;
        int[] iArr = this.ids;
        // requestId is inherited from Command.
        channel.sendItemsRequest(requestId, iArr, this.flags, jSONObject);
    }
}
