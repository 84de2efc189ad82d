package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A sheet whose done state is observed: DialogRunnable's other kinds set it to true when the sheet's
 * action runs.
 */
public class StatefulSheet {

    public final MutableLiveData<Boolean> state = new MutableLiveData<>(false);
}
