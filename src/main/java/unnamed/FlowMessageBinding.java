package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of a flow message's sheet (flow_message_first_sheet): icon, message and options. */
public final class FlowMessageBinding {
    public final LayoutDirectionFrameLayout root;
    public final StylingImageView icon;
    public final StylingTextView message;
    public final LinearLayout optionsLayout;

    public FlowMessageBinding(LayoutDirectionFrameLayout root) {
        this.root = root;
        this.icon = root.findViewById(R.id.context_icon);
        this.message = root.findViewById(R.id.message);
        this.optionsLayout = root.findViewById(R.id.options_layout);
    }

    public static FlowMessageBinding inflate(LayoutInflater inflater) {
        return new FlowMessageBinding((LayoutDirectionFrameLayout) inflater.inflate(R.layout.flow_message_first_sheet, null, false));
    }
}
