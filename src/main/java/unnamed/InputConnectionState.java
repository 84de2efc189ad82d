/*
 * Input connection state for one host, with a ready flag that starts true and a batch depth that
 * starts at zero.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class InputConnectionState {

	public final InputHost host;
	public boolean ready, active;
	public KeyboardEditor editor;
	public InputConnectionWrapper2 connection;
	public ConnectionKey state;
	public int batchDepth;

	public InputConnectionState(InputHost host) {
		this.batchDepth = 0;
		this.host = host;
		this.ready = true;
	}

	public static final class ConnectionKey {
	}

	public static final class HandlerHolder {

		public static final Handler HANDLER;

		static {
			// The thread starts when HandlerHolder is first initialized, and HANDLER posts work to
			// its looper.
			HandlerThread thread = new HandlerThread("InputConnectionHandlerThread", 5);
			thread.start();
			HANDLER = new Handler(thread.getLooper());
		}
	}
}
