package unnamed;

import android.os.Looper;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The app's cast media session: runs its media commands (pending results sent over the session's
 * channel) and answers the cast framework's connection controller binder.
 * Written from its callers; only the members they use.
 */
public class CastSession {

    /** The cast API adapter the connection controller sends launch/join/stop calls through; null when none. */
    public CastApiAdapter apiAdapter;
    /** The media channel the media commands are sent on. */
    public final MediaControlChannel channel = new MediaControlChannel(this);

    /** A finished media command's outcome. */
    public interface MediaChannelResult extends Result {
    }

    /** A media command's outcome with the receiver's media error, if any. */
    public interface MediaResult extends MediaChannelResult {
        MediaError getMediaError();
    }

    /** The outcome the receiver reported for a command: its status and media error (may be null). */
    public static final class CastResult implements MediaResult {
        public final Status status;
        public final MediaError mediaError;

        public CastResult(Status status, MediaError mediaError) {
            this.status = status;
            this.mediaError = mediaError;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        @Override
        public final MediaError getMediaError() {
            return this.mediaError;
        }
    }

    /**
     * One media command of this session. It is its own pending result: the receiver's answer is set on it.
     * Callers pass one boolean to the constructor (true only for the queue item ids fetch).
     */
    public abstract class CastCommand extends BasePendingResult<MediaResult> {
        public final boolean flag;

        /** Told the receiver's answer (its status) to this command: it becomes the command's result. */
        public final com.opera.api.Callback<Status> callback = status -> setResult(createFailedResult(status));

        public CastCommand(boolean flag) {
            // The callers check they run on the main thread before making commands.
            super(Looper.getMainLooper());
            this.flag = flag;
        }

        /** Sends the command over the session's channel. */
        public abstract void execute() throws RequestException;

        @Override
        public MediaResult createFailedResult(Status status) {
            return new StatusResult(status);
        }
    }

    /** The connection controller binder of this session. */
    public final class ControllerImpl extends CastConnectionControllerStub {
        public final CastSession outer = CastSession.this;
    }

    /** A result already failed: the callers return it when the session is not connected. */
    public static final class FailedResult extends BasePendingResult<MediaResult> {
        public FailedResult() {
            super(Looper.getMainLooper());
        }

        @Override
        public MediaResult createFailedResult(Status status) {
            return new StatusResult(status);
        }
    }

    /** A pending result failed at once with "not connected". */
    public static BasePendingResult createFailedResult() {
        FailedResult result = new FailedResult();
        result.setResult(new StatusResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        return result;
    }

    /** Sends the command; when it cannot be sent, its result is set to failed. Returns the command. */
    public static CastCommand enqueue(CastCommand command) {
        try {
            command.execute();
        } catch (RequestException e) {
            command.setResult(command.createFailedResult(new Status(RemoteMediaClient.STATUS_FAILED)));
        }
        return command;
    }

    /** The same as {@link #enqueue(CastCommand)}, the name one caller uses. */
    public static CastCommand enqueueRequest(CastCommand command) {
        return enqueue(command);
    }

    /** Connected while the session has a cast API adapter to send through. */
    public final boolean isConnected() {
        return apiAdapter != null;
    }

    /** A command may be sent (the queue moves and reorders ask before sending): while connected. */
    public final boolean isReady() {
        return isConnected();
    }

    public final boolean canSendRequest() {
        return isConnected();
    }

    /**
     * Inserts the items into the receiver's queue before the item of that id (0: at the end), as
     * the queue operations do: a failed result at once when not connected, else the command sent.
     */
    public final BasePendingResult insertItems(com.google.android.gms.cast.MediaQueueItem[] items, int insertBeforeId) {
        if (!isConnected()) {
            return createFailedResult();
        }
        return enqueue(new InsertQueueItemsRequest(this, items, insertBeforeId));
    }

    /** The stream type the device last reported for this session (CastConnectionControllerStub code 4). */
    public int streamType;

    /** Keeps the stream type the device reported for the session. */
    public static void updateStreamType(CastSession session, int streamType) {
        session.streamType = streamType;
    }

    /** Hears the result of one named device call of the session (launchApplication, joinApplication); a failure is logged. */
    public final class ResultHandler implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Result> {
        public final String operation;

        public ResultHandler(String operation) {
            this.operation = operation;
        }

        @Override
        public final void onResult(com.google.android.gms.common.api.Result result) {
            Status status = result.getStatus();
            if (!status.isSuccess()) {
                CastApiAdapter.logger.log(operation + " failed: " + status, new Object[0]);
            }
        }
    }
}
