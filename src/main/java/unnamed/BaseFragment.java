package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A browser screen shown as a fragment and closed with dismiss(). Its view comes from
 * onCreateContentView; a screen that shows none (one that only starts an activity or a chooser)
 * keeps the default null.
 */
public abstract class BaseFragment extends HostFragment {

    /** The screen's content view, or null when it shows none. */
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container);
    }
}
