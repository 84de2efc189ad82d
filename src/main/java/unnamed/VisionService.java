package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzs;

/**
 * Binder interface. Each call throws RemoteException if the call across processes fails.
 */
public interface VisionService extends IInterface {
	zzah[] detect(ByteArrayBinder wrapper, zzs frame, zzaj callback) throws RemoteException;
	void release() throws RemoteException;
}
