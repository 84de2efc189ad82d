/*
 * Sets up the image-editor tool palette inside rootView. For every Tool value it looks up the
 * tool's ImageView by resource id and shows it only if the tool is in enabledTools. With a single
 * enabled tool, the views are only made clickable and get no click listener; otherwise each view
 * gets a ToolClickListener bound to this palette.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.hype.image.editor.Tool;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolPaletteView {
    public final View rootView;
    public final List<Tool> enabledTools;
    public final Function1<Tool, Unit> onToolSelected;
    public final Context context;

    public ToolPaletteView(ConstraintLayout rootView, List enabledTools, ToolSelectionHandler onToolSelected) {
        this.rootView = rootView;
        this.enabledTools = enabledTools;
        this.onToolSelected = onToolSelected;
        this.context = rootView.getContext();
        boolean singleToolMode = enabledTools.size() == 1;

        Tool[] values = Tool.values();
        int n = values.length;

        for(int t = 0; t < n; ++t) {
            Tool tool = values[t];
            // Every Tool needs an ImageView with its resId in rootView, even tools that end up
            // hidden.
            ImageView toolView = (ImageView) ViewFinder.requireView(this.rootView, tool.resId);
            toolView.setVisibility(this.enabledTools.contains(tool) ? View.VISIBLE : View.GONE);
            if (singleToolMode) {
                toolView.setClickable(true);
            } else {
                toolView.setOnClickListener(new ToolClickListener(this));
            }
        }
    }
}
