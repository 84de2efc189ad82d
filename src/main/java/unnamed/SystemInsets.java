package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

/**
 * The system bars' insets over the browser's window, taken from the root view. Listeners hear of
 * each change while the insets are active.
 */
public class SystemInsets implements View.OnApplyWindowInsetsListener {
    public interface Listener {
        void onInsetsChanged(SystemInsets insets);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private int bottomInset;
    private boolean active = true;

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int bottom = insets.getSystemWindowInsetBottom();
        if (bottom != bottomInset) {
            bottomInset = bottom;
            notifyListeners();
        }
        return view.onApplyWindowInsets(insets);
    }

    /** The height the system bars cover at the bottom of the window, in pixels. */
    public int getBottomInset() {
        return active ? bottomInset : 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void onActivated() {
        active = true;
        notifyListeners();
    }

    public void onDeactivated() {
        active = false;
        notifyListeners();
    }

    private void notifyListeners() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onInsetsChanged(this);
        }
    }
}
