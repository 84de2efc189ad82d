package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view the app's themed layouts use for labels. */
public class StatusLabel extends AppCompatTextView {
    public StatusLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
