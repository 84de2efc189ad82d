package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A fragment whose view is the content its subclass builds (createContentView). */
public abstract class ContentFragment extends Fragment {
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /** Runs an update the fragment put off (DispatchRunnable5 kind 22); subclasses that defer one override it. */
    public void onDeferredUpdate() {
    }

    /** Reloads the content shown (RunnableTask kind 11); subclasses whose content can go stale override it. */
    public void refreshContent() {
    }
}
