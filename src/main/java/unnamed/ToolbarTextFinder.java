/*
 * Finds the toolbar's direct-child TextViews whose text equals a given text. TOP_COMPARATOR orders
 * views by their top edge.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Utility class for finding list of TextViews with specified content inside the toolbar
 */
public final class ToolbarTextFinder {

    public static ArrayList<TextView> findTextViews(Toolbar toolbar, CharSequence text) {
        ArrayList<TextView> result = new ArrayList<TextView>();
        // Only direct children are scanned, so TextViews nested inside child layouts are not
        // found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // TextUtils.equals compares the characters, so a different CharSequence with the same
            // characters still matches.
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), text)) {
                result.add((TextView) child);
            }
        }
        return result;
    }

    private static final class TopComparator implements Comparator<View> {
        @Override
        public int compare(View first, View second) {
            // Ascending by top. For example, tops 40 and 10 give 30, so the second view sorts
            // first.
            return first.getTop() - second.getTop();
        }
    }

    public static final Comparator<View> TOP_COMPARATOR = new TopComparator();
}
