/*
 * A share-menu entry that prints the tab's page. execute runs the base action first, then looks
 * for a BrowserActivity2 behind the context. When there is one, it hands the print manager a
 * PrintAdapter over the tab's content. The entry has the fixed id ".print_share", a print icon
 * tinted with the theme's normal control colors, and a localized title.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.Tab;

public final class PrintShareAction extends ShareOption {
    /**
     * The tab's content is looked up through ChromiumTab only when execute runs, not at
     * construction.
     */
    @WeakOwner
    private final Tab browser;

    public PrintShareAction(Tab browser) {
        this.browser = browser;
    }

    @Override
    public final String getId() {
        return ".print_share";
    }

    @Override
    public final void execute(Context context) {
        // The base action runs whether or not printing follows.
        super.execute(context);

        final BrowserActivity2 browserGui = ViewUtils.getBrowserActivity(context);
        // Outside a browser activity, nothing is printed. The page's main frame is printed
        // through the process's print controller, as the page menu's print item does.
        if (browserGui != null) {
            ((PrintManager) PrintManager.getInstance()).print(
                    new PrintAdapter(browserGui, ChromiumTab.getContentFor(this.browser)), browserGui, -1, -1);
        }
    }

    @Override
    public final Drawable getIcon(Context context) {
        final Drawable icon =
                DrawableUtils2.getDrawable(context, R.drawable.ic_material_print_48dp);
        // The tint is applied before the icon is returned, so callers get the themed drawable.
        DrawableUtils.tintDrawableList(icon, ThemeColors.getControlNormalColors(context));
        return icon;
    }

    @Override
    public final CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.print_share_title);
    }
}
