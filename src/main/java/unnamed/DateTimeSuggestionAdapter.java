/*
 * Adapter that lists date/time suggestions followed by one extra row for an "other" choice.
 * getCount reports one more than the list holds, and getView treats the last position as that
 * extra row. The extra row is filled from a string resource with an empty label, while each other
 * row shows its suggestion's b field as the value and its c field as the label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.browser.operb.R;

import java.util.List;

import org.chromium.content.browser.picker.DateTimeSuggestion;

/**
 * Array adapter for date/time suggestion choices.
 */
public final class DateTimeSuggestionAdapter extends ArrayAdapter<DateTimeSuggestion> {
    public final Context context;

    public DateTimeSuggestionAdapter(Context context,
                                     List<DateTimeSuggestion> suggestions) {
        super(context, R.layout.date_time_suggestion, suggestions);
        // Kept for inflating rows and reading the "other" label string.
        this.context = context;
    }

    @Override
    public final int getCount() {
        // One extra row for the "other" option after the suggestions.
        return super.getCount() + 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as is; only a null convertView inflates a new one, which is not
        // attached to the parent.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(R.layout.date_time_suggestion, parent, false);
        }

        TextView valueText = (TextView) v.findViewById(R.id.date_time_suggestion_value);
        TextView labelText = (TextView) v.findViewById(R.id.date_time_suggestion_label);
        // With three suggestions, getCount is 4, so position 3 is the extra row and positions 0 to
        // 2 map straight to getItem.
        if (position == getCount() - 1) {
            // The last row shows the "other" option.
            valueText.setText(context.getText(R.string.date_picker_dialog_other_button_label));
            // Cleared because a recycled row may still hold a suggestion's label.
            labelText.setText("");
        } else {
            valueText.setText(getItem(position).b);
            labelText.setText(getItem(position).c);
        }
        return v;
    }
}
