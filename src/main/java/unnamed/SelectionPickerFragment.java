package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

/**
 * A date picker's page: the fragment that lets the user pick a selection of type S, and the
 * listeners it tells of every change, in the order they were added.
 */
public abstract class SelectionPickerFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();
}
