package unnamed;

import android.view.View;

import com.opera.hype.image.editor.Tool;

/** A click on one of a ToolPaletteView's tool views selects the tool whose view it is. */
public final class ToolClickListener implements View.OnClickListener {
    public final ToolPaletteView palette;

    public ToolClickListener(ToolPaletteView palette) {
        this.palette = palette;
    }

    @Override
    public void onClick(View view) {
        for (Tool tool : Tool.values()) {
            if (tool.resId == view.getId()) {
                palette.onToolSelected.invoke(tool);
                return;
            }
        }
    }
}
