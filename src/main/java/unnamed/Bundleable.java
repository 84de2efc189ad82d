package unnamed;

import android.os.Bundle;

/** A value that can be restored from a Bundle by its creator. */
public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
