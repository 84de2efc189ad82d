package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.List;

/**
 * The app's own chooser sheet for an intent (BrowserSheetLauncher, on devices without a system
 * share chooser): one row per app that handles the intent, with its icon and label; a tap starts
 * that app with the intent and closes the sheet.
 */
public final class IntentSheet extends SheetPresenter {
    public final Intent intent;
    public final EventParams params;

    public IntentSheet(SheetHost host, Intent intent, EventParams params) {
        super(host);
        this.intent = intent;
        this.params = params;
    }

    @Override
    public View createView(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> targets = packageManager.queryIntentActivities(intent, 0);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        int iconSize = Math.round(40 * context.getResources().getDisplayMetrics().density);
        for (ResolveInfo target : targets) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(target.loadIcon(packageManager));
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView label = new TextView(context);
            label.setText(target.loadLabel(packageManager));
            label.setPadding(padding, 0, 0, 0);
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            final ComponentName component =
                    new ComponentName(target.activityInfo.packageName, target.activityInfo.name);
            row.setOnClickListener(v -> launch(v.getContext(), component));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    /** Starts the picked app with a copy of the intent, then closes the sheet. */
    public void launch(Context context, ComponentName component) {
        Intent picked = new Intent(intent).setComponent(component);
        if (!(context instanceof android.app.Activity)) {
            picked.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(picked);
        } catch (ActivityNotFoundException e) {
            // The app went away since the list was made: nothing is started.
        }
        dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }

    /** The queued request that shows an IntentSheet for its intent. */
    public static final class Request extends SheetPresenter.SheetFactory implements com.opera.android.ui.UiRequest {
        public final Intent intent;
        public final EventParams params;

        public Request(Intent intent, EventParams params) {
            this.intent = intent;
            this.params = params;
        }

        @Override
        public SheetPresenter createSheet(SheetHost host, Tab tab) {
            return new IntentSheet(host, intent, params);
        }
    }
}
