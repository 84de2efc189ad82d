package unnamed;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A drop-down choice in a text input layout (whose edit text is an AutoCompleteTextView): keeps
 * the chosen position and tells the listener when the user picks one.
 */
public final class SpinnerController<T> {
    public interface Listener {
        void onItemSelected(int position);
    }

    public final TextInputLayout layout;
    public final AutoCompleteTextView dropdown;
    /** The same view as dropdown. */
    public final AutoCompleteTextView spinner;
    public int selectedIndex = -1;

    public SpinnerController(TextInputLayout layout, Listener listener) {
        this.layout = layout;
        this.dropdown = (AutoCompleteTextView) layout.getEditText();
        this.spinner = dropdown;
        dropdown.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            layout.setError(null);
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }

    public void setItems(T[] items) {
        dropdown.setAdapter(new ArrayAdapter<>(dropdown.getContext(), android.R.layout.simple_list_item_1, items));
    }

    /** Shows the item at index as chosen, without telling the listener. */
    public void select(int index, CharSequence text) {
        selectedIndex = index;
        dropdown.setText(text, false);
    }

    public void selectItem(int index, CharSequence text) {
        select(index, text);
    }

    public void setHint(int hintRes) {
        layout.setHint(hintRes);
    }
}
