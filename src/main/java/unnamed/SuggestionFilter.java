/*
 * Filter that runs suggestion queries for a host that must be a SuggestionAdapter.
 * performFiltering queries only while the adapter's anchor view and its window are both visible,
 * and it turns a failed query into an empty result. publishResults passes a new cursor to the
 * adapter, and convertResultToString lets the adapter turn a cursor into text.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {

    public interface FilterHost {

    }

    public final FilterHost host;

    public SuggestionFilter(FilterHost host) {
        this.host = host;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        return ((SuggestionAdapter) this.host).convertToString(cursor);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        SuggestionAdapter suggestion = (SuggestionAdapter) host;
        // A null constraint becomes an empty query string; otherwise the constraint's text is
        // used.
        String text = constraint == null ? "" : suggestion.getClass() == null ? null : constraint.toString();
        View view = suggestion.anchorView;
        // 0 is View.VISIBLE; if the anchor or its window is not visible, the query is skipped and
        // the result count is zero.
        if (view.getVisibility() != 0 || view.getWindowVisibility() != 0) {
            cursor = null;
        } else {
            try {
                cursor = suggestion.runQuery(suggestion.searchable, text);
                if (cursor != null) {
                    // getCount() runs inside the try, so a query that only fails when first read
                    // is caught and treated as no results.
                    cursor.getCount();
                }
            } catch (RuntimeException ignore) {
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((SuggestionAdapter) host).cursor;
        // An empty result, or the cursor already shown, leaves the adapter unchanged, so a null
        // result never clears the current suggestions.
        if (results.values != null && results.values != oldCursor) {
            Cursor newCursor = (Cursor) results.values;
            ((SuggestionAdapter) host).changeCursor(newCursor);
        }
    }
}
