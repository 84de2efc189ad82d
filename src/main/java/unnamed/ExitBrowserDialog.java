/*
 * Exit confirmation dialog that lists the data categories set to be cleared on exit and picks its
 * message by whether any download is active. onCreateDialog builds the content from the
 * "exit_clear_data_categories" preference and the tab manager's downloads. onShowDialog wires the
 * preferences and exit buttons once the dialog exists. onDismissDialog passes result and
 * clearDataOnExit to onExitDialogResult of AppServices.getNotifications(). result starts as HIGH,
 * and the cancel button changes it to MEDIUM.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequest;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ExitBrowserDialog extends DialogDefinition {
    /**
     * Set in onCreateDialog and given a click handler in onShowDialog; null before the content is
     * inflated.
     */
    public View preferencesButton;
    public boolean clearDataOnExit;
    /**
     * When true, the exit button takes focus as the dialog is shown.
     */
    public final boolean focusPositive;
    public Level4 result;

    public ExitBrowserDialog(boolean focusPositive) {
        super(true);
        this.result = Level4.HIGH;
        this.focusPositive = focusPositive;
    }

    @Override
    public final int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert_RaisedPositiveButton;
    }

    @Override
    public final Drawable getPositiveButtonIcon(Context context) {
        Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.ic_material_quit);
        DrawableUtils.tintDrawable(drawable, ThemeColors.getOnPrimaryColor(context));
        return drawable;
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.menu_exit);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        this.result = Level4.MEDIUM;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        View inflater = LayoutInflater.from(builder.getContext()).inflate(R.layout.exit_browser_dialog_content, null);
        this.preferencesButton = inflater.findViewById(R.id.preferences_button);

        OperaApplication app = OperaApplication.fromContext(builder.getContext());
        HashSet settingsCategories = ExitDialogOptions.splitToSet(app.getSettingsManager().getStringPref("exit_clear_data_categories"));
        boolean hasCategories = !settingsCategories.isEmpty();
        // The container is made visible and filled only when at least one category is stored.
        if (hasCategories) {
            ViewGroup container = (ViewGroup) inflater.findViewById(R.id.categories_container);
            container.setVisibility(View.VISIBLE);
            setupClearDataCategories(container, settingsCategories);
        }

        builder.setTitle(R.string.exit_dialog_title);

        boolean hasDownloadsInProgress = false;
        // Stops at the first active download, since one is enough to pick a downloads message.
        Iterator iterator = app.getTabManager().downloadManager.downloads.iterator();
        while (iterator.hasNext()) {
            if (((DownloadItem2) iterator.next()).isActive()) {
                hasDownloadsInProgress = true;
                break;
            }
        }
        // Four messages, chosen by whether categories are shown and whether a download is active;
        // for example, categories plus an active download select the clear-and-pause-downloads
        // label.
        int message = hasCategories
                ? (hasDownloadsInProgress ? R.string.exit_dialog_clear_pause_downloads_label : R.string.exit_dialog_clear_label)
                : (hasDownloadsInProgress ? R.string.exit_dialog_message_downloads : R.string.exit_dialog_message);
        builder.setMessage(message);
        builder.setView(inflater);
    }

    private static void setupClearDataCategories(ViewGroup container, HashSet<String> enabledCategories) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Rows follow the order of ExitDialogOptions.getCategories(), not the order stored in the
        // preference, and stored names that match no category are ignored.
        Iterator iterator = ExitDialogOptions.getCategories().iterator();
        while (iterator.hasNext()) {
            ClearCategory.Option categoryEntry = (ClearCategory.Option) iterator.next();
            if (enabledCategories.contains(categoryEntry.name)) {
                // Inflating with the container as parent but unattached gives the row the
                // container's layout params; addView then attaches it.
                View itemView = inflater.inflate(R.layout.exit_browser_dialog_clear_item, container, false);
                container.addView(itemView);
                TextView textView = (TextView) ViewFinder.findChildViewById(itemView, com.vellatec.R.id.text);
                // A row layout without the text view fails at once, with the view's resource name
                // in the message.
                if (textView == null) {
                    String resourceName = itemView.getResources().getResourceName(com.vellatec.R.id.text);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout itemRoot = (LinearLayout) itemView;
                textView.setText(textView.getContext().getString(categoryEntry.titleRes));
            }
        }
    }

    @Override
    public final void onShowDialog(AlertDialog dialog) {
        // super runs first, and the buttons read below exist only once the dialog is shown.
        super.onShowDialog(dialog);
        if (this.preferencesButton != null) {
            this.preferencesButton.setOnClickListener(new ClickHandler6(this, 0, dialog));
        }

        RadioClickAction positiveClickListener = new RadioClickAction(this, 0, dialog);
        // Setting the listener on the button itself replaces AlertDialog's own click handling for
        // the exit button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveClickListener);
        if (this.focusPositive) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
        }

        ListenerRunnable applyTheme = new ListenerRunnable(this, 6);
        ViewUtils.applyTheme(dialog.getButton(DialogInterface.BUTTON_POSITIVE), new ActionClickListener3(applyTheme, 8));
    }

    @Override
    public final void onDismissDialog(AlertDialog dialog, UiRequest.Dismissal.DismissReason reason) {
        AppServices.getNotifications().onExitDialogResult(this.result, this.clearDataOnExit);
    }
}
