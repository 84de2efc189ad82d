package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A image button whose style the theme inflater resolves from the current theme (ThemeViewInflater maps
 * this class to its default style attribute).
 */
public class ThemedImageButton extends AppCompatImageButton {
    public ThemedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
