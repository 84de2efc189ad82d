package unnamed;

import android.widget.TextView;

/**
 * The article bar's title line: shows the label of the news page the bar belongs to.
 */
public final class ArticleHeader {
    public final TextView titleView;
    public String label;

    public ArticleHeader(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Shows the current label; called after the label changed.
     */
    public void refresh() {
        titleView.setText(label);
    }
}
