package unnamed;

import com.opera.hype.image.editor.Tool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the tool picked on a ToolPaletteView. */
public interface ToolSelectionHandler extends Function1<Tool, Unit> {
}
