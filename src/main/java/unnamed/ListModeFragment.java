package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A list screen shown in one of several modes; the chosen mode is kept in its ModeState and the
 * adapter rebuilds the list when refreshed.
 */
public class ListModeFragment extends Fragment {
    /** Rebuilds the list for the current mode. */
    public interface ModeAdapter {
        void refresh();
    }

    /** The list's mode, whether the user chose it, and the fragment it belongs to. */
    public static final class ModeState {
        public final ListModeFragment owner;
        public int mode;
        public boolean userSelected;

        public ModeState(ListModeFragment owner) {
            this.owner = owner;
        }
    }

    public final ModeState modeState = new ModeState(this);
    public ModeAdapter adapter;
}
