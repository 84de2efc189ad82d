package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.browser.OperaPageRootView;

/**
 * The top inset a page's list must leave: that of the page root holding it (status bar plus the
 * root's extra top insets), read again each time it is asked; 0 outside a page root.
 */
public final class InsetCalculator {
    public final RecyclerView recyclerView;

    public InsetCalculator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final int getTopInset() {
        ViewParent parent = recyclerView.getParent();
        while (parent != null && !(parent instanceof OperaPageRootView)) {
            parent = parent.getParent();
        }
        return parent != null ? ((OperaPageRootView) parent).getTopInset() : 0;
    }
}
