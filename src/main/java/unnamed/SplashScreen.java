package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;

/**
 * The screen a web app shows over its content until the first page paints: the app's icon and
 * name on its background colour.
 */
public class SplashScreen {
    public Context context;
    public View view;
    public int backgroundColor;

    /** Covers root with the splash in the given background colour. */
    public void show(int backgroundColor, Context context, ViewGroup root) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        int layout = getLayoutId();
        view = layout != 0 ? LayoutInflater.from(context).inflate(layout, root, false) : createDefaultView(context);
        view.setBackgroundColor(backgroundColor);
        // The splash takes the touches meant for the content below it.
        view.setClickable(true);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The layout to show, or 0 for the icon above the name. */
    public int getLayoutId() {
        return 0;
    }

    private static View createDefaultView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.webapp_splash_screen_icon);
        column.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setId(R.id.webapp_splash_screen_name);
        name.setGravity(Gravity.CENTER);
        column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public void setName(String name) {
        TextView nameView = view == null ? null : (TextView) view.findViewById(R.id.webapp_splash_screen_name);
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    /** A status line for the splash to show while it waits; this one shows none. */
    public void onStatus(String status) {
    }

    /** How much longer the splash must stay, in milliseconds. */
    public long getRemainingDelay() {
        return 0;
    }

    /** How long to wait before the splash starts to fade. */
    public long getHideDelay() {
        return getRemainingDelay();
    }

    /** Takes the splash off the screen. */
    public void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
