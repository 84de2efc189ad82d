/*
 * Output stream that stores nothing and only counts bytes, adding each write's length to a total
 * and to a progress record for the current request.
 */
package unnamed;

import android.os.Handler;

import com.melritra.GraphRequest;

import java.io.OutputStream;
import java.util.HashMap;

public final class RequestOutputStream extends OutputStream implements GraphRequestCallback {

	public final Handler handler;
	public final HashMap progressMap;
	public GraphRequest request;
	public RequestProgress progress;
	public int bytesWritten;

	public RequestOutputStream(Handler handler) {
		super();
		this.handler = handler;
		progressMap = new HashMap();
	}

	@Override
	public final void onRequest(GraphRequest request) {
		this.request = request;
		// Switching requests picks up that request's earlier progress record, if any; a null
		// request leaves progress null.
		RequestProgress progressVal = request != null ? (RequestProgress) progressMap.get(request) : null;
		progress = progressVal;
	}

	public final void addBytes(long size) {
		GraphRequest request = this.request;
		// Bytes written while no request is set are not counted at all.
		if (request != null) {
			if (this.progress == null) {
				RequestProgress progress2 = new RequestProgress(handler, request);
				this.progress = progress2;
				progressMap.put(request, progress2);
			}
			RequestProgress progress = this.progress;
			if (progress != null) {
				progress.bytesSent += size;
			}
			bytesWritten += size;
		}
	}

	@Override
	public final void write(int oneByte) {
		addBytes(1);
	}

	@Override
	public final void write(byte[] buffer) {
		// Counts the whole array length, e.g. 1024 for a 1024-byte buffer.
		addBytes(buffer.length);
	}

	@Override
	public final void write(byte[] buffer, int offset, int length) {
		addBytes(length);
	}
}
