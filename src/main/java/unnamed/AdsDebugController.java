package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.opera.android._ads.AdsFacade;

import java.util.function.Supplier;

/**
 * The ads debug page: its refresh button drops the loaded ads and the sync time and asks for
 * ads again (ClickDispatcher kind 1); the answer's JSON is published for the page to show.
 */
public final class AdsDebugController implements JsonReaderHandler {
    public final AdsFacade adsFacade;
    /** The ads preferences (sync_timestamp is the last ads sync). */
    public final Supplier<SharedPreferences> preferences;
    public final MutableLiveData<JsonObjectWrapper> response = new MutableLiveData<>();

    public AdsDebugController(AdsFacade adsFacade, Supplier<SharedPreferences> preferences) {
        this.adsFacade = adsFacade;
        this.preferences = preferences;
    }

    @Override
    public final void handle(JsonObjectWrapper json) {
        this.response.setValue(json);
    }
}
