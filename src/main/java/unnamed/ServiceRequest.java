/*
 * Holds one request's id, what code and Bundle, and settles its outcome through a
 * TaskCompletionSource. complete sets the reply bundle as the result, and fail sets the error.
 * Subclasses decide how replies are handled and whether the request is one-way.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.LoggingProperties;

public abstract class ServiceRequest <T> {
	public final TaskCompletionSource<T> future = new TaskCompletionSource<>();
	public final int requestId;
	public final int what;
	public final Bundle data;
	public ServiceRequest(int requestId, int what, Bundle bundle) {
		this.requestId = requestId;
		this.what = what;
		this.data = bundle;
	}

	public abstract void onReply(Bundle p1);
	public final void fail(ConfigException error) {
		if (LoggingProperties.DisableLogging()) {
			String s = String.valueOf(this);
			String s2 = String.valueOf(error);
			StringBuilder stringBuilder = new StringBuilder(s.length() + 14 + s2.length());
		}
		this.future.setException(error);
	}
	public abstract boolean isOneWay();
	public final void complete(Bundle bundle) {
		if (LoggingProperties.DisableLogging()) {
			String s = String.valueOf(this);
			String s2 = String.valueOf(bundle);
			StringBuilder stringBuilder = new StringBuilder(s.length() + 16 + s2.length());
		}
		// The cast to T is unchecked, so the Bundle itself becomes the result.
		this.future.setResult((T) bundle);
	}
	@Override
	public final String toString() {
		// Example output: Request { what=3 id=7 oneWay=false}
		boolean oneWay = this.isOneWay();
		StringBuilder stringBuilder = new StringBuilder(55);
		stringBuilder.append("Request { what=");
		stringBuilder.append(this.what);
		stringBuilder.append(" id=");
		stringBuilder.append(this.requestId);
		stringBuilder.append(" oneWay=");
		stringBuilder.append(oneWay);
		stringBuilder.append("}");
		return stringBuilder.toString();
	}
}
