package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/** The play services result callback over any Result (QueueItemIdsCallback's onResult(Result)). */
public interface ApiResultCallback extends ResultCallback<Result> {
}
