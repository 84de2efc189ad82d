package unnamed;

import android.widget.TextView;

/** A view holder that shows a label. */
public class LabelHolder {
    public final TextView label;

    public LabelHolder(TextView label) {
        this.label = label;
    }
}
