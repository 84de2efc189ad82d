package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/** Inflating and laying out views. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Inflates layoutRes for parent; attachToRoot (1) adds it to parent as well. */
    public static View inflateView(ViewGroup parent, int layoutRes, int attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot != 0);
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
