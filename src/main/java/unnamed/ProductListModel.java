package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The products offered for sale, by product id, and the list's state once the store's offers came
 * (CallbackDispatcher kind 17); onLoaded follows each load that set a state to show.
 */
public abstract class ProductListModel {
    public final Map<String, Product> products = new HashMap<>();
    public final MutableLiveData<ProductListState.Value> state = new MutableLiveData<>();
    /** The offers request under way (null when none). */
    public Cancellable pendingRequest;

    public abstract void onLoaded();
}
