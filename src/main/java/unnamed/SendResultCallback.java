package unnamed;

import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class SendResultCallback implements PendingResultListener, com.opera.api.Callback<Object> {
	public final MessageChannel sender;
	public final String messageKey;
	public final int messageId;

	public SendResultCallback(MessageChannel sender, String messageKey, int messageId) {
		this.sender = sender;
		this.messageKey = messageKey;
		this.messageId = messageId;
	}

	@Override
	public final void onComplete(Result result) {
		Status status = (Status) result;
		MessageChannel sender = this.sender;
		// Only a successful status records the message, as "app_message". On failure nothing is
		// recorded.
		if (status.isSuccess()) {
			sender.recordMessage(this.messageKey, this.messageId, "app_message", null);
			return;
		}
		// Failure logging is disabled.
		String message = "Failed to send the message: " + status;
		LoggingProperties.DisableLogging();
	}

	/** The kind and callback of the (kind, callback) form (PairingChannel's success side of a send). */
	public int kind;
	public com.opera.api.Callback callback;

	public SendResultCallback(int kind, com.opera.api.Callback callback) {
		this(null, null, 0);
		this.kind = kind;
		this.callback = callback;
	}

	/** The message went out: the send's callback gets the transport's answer. */
	public final void onSent(Object result) {
		callback.onResult(result);
	}

	/** Kind 0 hands the transport's answer to the callback. */
	@Override
	public final void onResult2(Object result) {
		if (callback != null) {
			callback.onResult(result);
		}
	}
}
