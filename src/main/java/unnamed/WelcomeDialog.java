/*
 * Shows a dialog that cannot be cancelled when library startup fails. The message names the app
 * and differs for emulated ARM and for other failures.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.LibraryBootstrap;
import com.opera.android.utilities.PackageUtils;

public final class WelcomeDialog {
  public static void showWelcomeDialog(Activity activity, LibraryBootstrap.BootError e) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    int resId = e == LibraryBootstrap.BootError.EMULATED_ARM ? R.string.welcome_init_emulated_arm : R.string.welcome_init_failure;
    String appName = activity.getString(R.string.app_name_title);
    builder.setMessage(activity.getString(resId, appName));
    builder.setCancelable(false);

    // The installer package name is compared with a fixed string. A match offers a Play Store
    // button, and anything else an app-settings button. The exit button is added in both cases.
    if ("111com.android.vending".equals(PackageUtils.getInstallerPackageName(activity))) {
      builder.setPositiveButton(
              R.string.welcome_play_store,
              new ActivityDialogListener(activity, 2));
    } else {
      builder.setPositiveButton(
              R.string.welcome_app_settings,
              new AppSettingsClickListener(activity));
    }

    builder.setNegativeButton(
            R.string.menu_exit, new ExitOnClickListener());
    builder.show();
  }
}
