package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

// The library's parcels: the recognized lines (zzac), the frame's metadata (zzp) and the
// recognition options (zzae, the box to search).
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzp;

/**
 * Binder interface. Each call throws RemoteException if the call across processes fails.
 */
public interface VisionService extends IInterface {
	zzac[] detect(ByteArrayBinder wrapper, zzp frame, zzae callback) throws RemoteException;
	void release() throws RemoteException;
}
