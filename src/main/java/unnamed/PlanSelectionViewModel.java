package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The subscription plans the plan sheet offers: null until the plans are loaded, then the list
 * of plans with their prices. The sheet renders each new value.
 */
public final class PlanSelectionViewModel extends ViewModel {
    public final MutableLiveData<PlanList> plans = new MutableLiveData<>();
}
