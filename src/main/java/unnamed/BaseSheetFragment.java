package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.opera.android.BaseBrowserFragment;

/**
 * A browser fragment whose content is built by the subclass into the base's container.
 */
public abstract class BaseSheetFragment extends BaseBrowserFragment {
    public BaseSheetFragment(int titleRes, int menuRes) {
        super(titleRes, menuRes);
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        onCreateView(inflater, container);
    }

    public abstract void onCreateView(LayoutInflater inflater, ViewGroup container);
}
