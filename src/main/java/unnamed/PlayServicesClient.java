package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** The app's Play services client: its API, how a call is run, and which statuses it accepts. */
public final class PlayServicesClient {
    public static final ClientApi API = new ClientApi("PlayServicesClient.API");

    /** Runs one API call and hands back its pending result. */
    public interface PendingResultCall {
        BasePendingResult execute(ApiCall apiCall);
    }

    /** Picks the status codes the caller accepts. */
    public interface StatusFilter {
        boolean test(int status);
    }
}
