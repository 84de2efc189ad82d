package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A auto-complete text field whose style the theme inflater resolves from the current theme (ThemeViewInflater maps
 * this class to its default style attribute).
 */
public class ThemedAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public ThemedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
