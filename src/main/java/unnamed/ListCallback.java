package unnamed;

import com.opera.api.Callback;

/** Hears whether a request to the sync server went through (SyncManager.ignoreLater). */
public interface ListCallback extends Callback<Boolean> {
}
