package unnamed;

import android.view.View;
import android.widget.TextView;

import com.opera.api.Callback;

/**
 * The link of TextLinkUtils.setLinkText: drawn pressed while touched, and a click hands the text
 * view to the link's action.
 */
public final class ViewLinkSpan extends TextLinkUtils.PressableSpan {
    public final TextView host;
    public final Callback<View> action;

    public ViewLinkSpan(TextView host, Callback<View> action) {
        super(host);
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        action.onResult(host);
    }
}
