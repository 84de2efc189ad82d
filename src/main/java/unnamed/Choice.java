package unnamed;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A choice among options of type T: the index of the option picked (the save-as-PDF screen's paper
 * size, orientation, margins and page range), whose Listener hears of picks. ACCEPT is the rate
 * prompt's accepting answer (a declined or dismissed step gives no choice, null).
 */
public final class Choice<T> {
    /** Told when the pick of a Choice changes. */
    public interface Listener {
    }

    public static final Choice<Void> ACCEPT = new Choice<>(0);

    /** The rate prompt's rate-us answer (the user went to rate the app). */
    public static final Choice<Void> RATE_US = new Choice<>(1);

    public int selectedIndex;

    /** The input layout showing the options as a dropdown; null for a plain answer. */
    public TextInputLayout layout;
    /** The layout's text field, listing the options when opened. */
    public AutoCompleteTextView dropdown;

    public Choice(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** A choice picked in the layout's dropdown; the listener is told the position of each pick. */
    public Choice(TextInputLayout layout, PageSelector.Listener listener) {
        this.layout = layout;
        this.dropdown = (AutoCompleteTextView) layout.getEditText();
        dropdown.setOnItemClickListener((AdapterView<?> parent, android.view.View view, int position, long id) -> {
            selectedIndex = position;
            listener.onChanged(position);
        });
    }

    /** Sets the label shown on the layout. */
    public void setLabel(int resId) {
        layout.setHint(resId);
    }

    /** An adapter listing the options in the dropdown's item layout. */
    public ArrayAdapter<T> createAdapter(T[] options, Listener listener) {
        return new ArrayAdapter<>(dropdown.getContext(), android.R.layout.simple_list_item_1, options);
    }

    /** Lists the options in the dropdown. */
    public void setChoices(T[] options) {
        dropdown.setAdapter(createAdapter(options, null));
    }

    /** Picks the option at index, showing its label, without telling the listener. */
    public void select(int index, T label) {
        selectedIndex = index;
        dropdown.setText(String.valueOf(label), false);
    }
}
