package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.browser.operb.R;

/**
 * A dialog in the look DialogThemes names: DEFAULT the context's dialog theme, SHEET the bottom
 * sheet dialog theme. With an anchor (screen bounds of a view) the window opens below it.
 */
public class ThemedDialog extends AppCompatDialog {
    public final Rect anchor;

    public ThemedDialog(Context context, DialogThemes theme, Rect anchor) {
        super(context, themeFor(context, theme));
        this.anchor = anchor;
        Window window = getWindow();
        if (anchor != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = anchor.left;
            params.y = anchor.bottom;
            window.setAttributes(params);
        }
    }

    /** The style of the look, or 0 (the context's dialog theme). */
    public static int themeFor(Context context, DialogThemes theme) {
        if (theme != DialogThemes.SHEET) {
            return 0;
        }
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)
                ? value.resourceId : 0;
    }
}
