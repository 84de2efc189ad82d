/*
 * Runs one of four actions on the callback value, chosen by kind: 0 updates a FavoritesController,
 * 1 stops an Animatable, 2 folds the matching children of a TreeNode into that node, and any other
 * kind invalidates a RoundedPreviewDrawable. If the value is not the type its kind expects, the
 * cast throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.opera.android.favorites.FavoritesController;
import com.opera.android.wallpaper.RoundedPreviewDrawable;
import com.opera.api.Callback;

import java.util.Iterator;

public final class DispatchCallback3 implements Callback {

    public final int kind;

    public DispatchCallback3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object value) {
        switch (this.kind) {
            case 0:
                ((FavoritesController) value).update();
                break;
            case 1:
                ((Animatable) value).stop();
                break;
            case 2:
                TreeNode aViewHierarchy = (TreeNode) value;
                // A node with no children is left unchanged.
                if (!aViewHierarchy.children.isEmpty()) {
                    MultiFunctionDelegate predicate = new MultiFunctionDelegate(17);
                    Iterator viewIt = aViewHierarchy.iterator();

                    while (viewIt.hasNext()) {
                        TreeNode child = (TreeNode) viewIt.next();
                        if (predicate.test(child)) {
                            TimestampFilter childFilter = child.stats;
                            TimestampFilter existingFilter = aViewHierarchy.stats;
                            // Each matching child's timestamps and index are added into the
                            // parent's stats before the children are removed below, so their data
                            // survives the removal.
                            existingFilter.timestamps.addAll(childFilter.timestamps);
                            existingFilter.sorted = true;

                            existingFilter.index = existingFilter.index + childFilter.index;
                        }
                    }
                    // The same predicate instance chooses both which children are merged and which
                    // are removed.
                    ViewFinder.removeMatching(aViewHierarchy.children, new FilterPredicate3(1, predicate));
                }
                break;
            default:
                ((RoundedPreviewDrawable) value).invalidateSelf();
        }
    }
}
