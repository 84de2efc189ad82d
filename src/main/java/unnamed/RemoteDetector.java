package unnamed;

import android.os.IInterface;

/** The detector a RemoteCertificateService makes across the binder. No caller calls a member of it yet. */
public interface RemoteDetector extends IInterface {
}
