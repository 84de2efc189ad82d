/*
 * Holds the notification permission dialog model and its constants. The dialog takes its title,
 * message and buttons from string resources. Each outcome reports a level to the event sink and
 * then runs a caller-supplied Runnable: positive reports LOW, negative reports MEDIUM, and a
 * cancelled dismiss reports HIGH before running the negative action. Showing the dialog runs
 * onShow after the parent's own handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.concurrent.TimeUnit;

public final class NotificationPrompts {

    public static final int REQUEST_CODE;
    public static final long MIN_INTERVAL_MS;
    static {
        REQUEST_CODE = 0;
        // Seven days in milliseconds, 604,800,000.
        MIN_INTERVAL_MS = TimeUnit.DAYS.toMillis(7L);
    }

    public static final class PrefsHolder {
        public final GeneralPrefs generalPrefs;

        /**
         * Obtains GeneralPrefs from the given context.
         */
        public PrefsHolder(Context activity) {
            this.generalPrefs = GeneralPrefs.getInstance(activity);
        }
    }

    public static final class NotificationPermissionDialog extends AlertIconModel {
        public final BrowserEventSink preferences;
        public final Runnable onNegative;
        public final Runnable onPositive;
        public final Runnable onShow;

        public NotificationPermissionDialog(BrowserEventSink preferences, Runnable onNegative, Runnable onPositive, Runnable onShow) {
            super(1);
            this.preferences = preferences;
            this.onNegative = onNegative;
            this.onPositive = onPositive;
            this.onShow = onShow;
        }

        @Override
        public int getTheme() {
            return R.style.Opera_ThemeOverlay_Dialog_Alert_RaisedPositiveButton;
        }

        @Override
        public Integer getIcon() {
            return R.drawable.ic_opera;
        }

        @Override
        public ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.FIT_CENTER;
        }

        @Override
        public int getBackgroundResId(Context context) {
            // Zero means no background resource; the icon tint and background tint below are
            // likewise absent.
            return 0;
        }

        @Override
        public ColorStateList getIconTint(Context context) {
            return null;
        }

        @Override
        public ColorStateList getBackgroundTint(Context context) {
            return null;
        }

        @Override
        public CharSequence getMessage(Context context) {
            return context.getString(R.string.enable_download_notifications_dialog_message);
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.enable_notifications_dialog_title);
        }

        @Override
        public String getPositiveButtonText(Context context) {
            return context.getString(R.string.enable_notifications_button);
        }

        @Override
        public String getNegativeButtonText(Context context) {
            return context.getString(R.string.not_now_button);
        }

        @Override
        public void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
            // The level is reported before the action runs, so the sink records the choice first.
            preferences.onPageFocus(Level4.LOW);
            onPositive.run();
        }

        @Override
        public void onNegativeButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
            preferences.onPageFocus(Level4.MEDIUM);
            onNegative.run();
        }

        @Override
        public void onShowDialog(androidx.appcompat.app.AlertDialog dialog) {
            // The parent's show handling runs first, then the caller's onShow action.
            super.onShowDialog(dialog);
            onShow.run();
        }

        @Override
        public void onDismissDialog(androidx.appcompat.app.AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason) {
            // Only a cancellation counts as a refusal here; any other dismiss reason does nothing,
            // so button outcomes are handled only by the click methods.
            if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
                preferences.onPageFocus(Level4.HIGH);
                onNegative.run();
            }
        }

        @Override
        public Integer getPriority() {
            return 4;
        }
    }
}
