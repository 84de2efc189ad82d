package com.opera.android.settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen listing items that the user edits in place. Its list counts as empty only
 * with no items and no item being edited (DispatchAdapter2's empty-view check).
 */
public abstract class ListSettingsFragment<T> extends Fragment {

    /** The items on screen. */
    public static class Adapter<T> {
        public final List<T> items = new ArrayList<>();
    }

    /** The in-place editor; pendingItem is the item being edited, or null. */
    public static class Editor<T> {
        public T pendingItem;
    }

    public final Adapter<T> adapter = new Adapter<>();
    public final Editor<T> editor = new Editor<>();
}
