package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose style the theme inflater resolves from the current theme (ThemeViewInflater maps
 * this class to its default style attribute).
 */
public class ThemedEditText extends AppCompatEditText {
    public ThemedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
