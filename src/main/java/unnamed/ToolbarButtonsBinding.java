package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.browser.operb.R;

/**
 * The tab navigation buttons: back, forward, the action button and reload with its separator.
 */
public class ToolbarButtonsBinding {
    public final View root;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton actionButton;
    public final ImageButton reloadButton;
    public final View reloadSeparator;

    public ToolbarButtonsBinding(View root, ImageButton backButton, ImageButton forwardButton, ImageButton actionButton,
            ImageButton reloadButton, View reloadSeparator) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.actionButton = actionButton;
        this.reloadButton = reloadButton;
        this.reloadSeparator = reloadSeparator;
    }

    public ToolbarButtonsBinding(View root) {
        this(root, ViewBindings.requireViewById(root, R.id.back_button), ViewBindings.requireViewById(root, R.id.forward_button),
                ViewBindings.requireViewById(root, R.id.action_button), ViewBindings.requireViewById(root, R.id.reload_button),
                ViewBindings.requireViewById(root, R.id.reload_separator));
    }

    public static ToolbarButtonsBinding bind(View root) {
        return new ToolbarButtonsBinding(root);
    }
}
