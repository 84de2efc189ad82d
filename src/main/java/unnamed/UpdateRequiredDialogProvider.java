/*
 * Supplies the contents of a dialog: a title and a message from string resources, one primary
 * button labeled from got_it_button, and no secondary button. The message is formatted with the
 * app name as its only argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.browser.operb.R;

public final class UpdateRequiredDialogProvider implements DialogProvider {
   public final BrowserEventSink host;
   public final String bundleName;
   public final View.OnClickListener clickListener;

   public UpdateRequiredDialogProvider(BrowserEventSink host, String bundleName) {
      // clickListener is always null, so the primary action carries no listener of its own.
      this.clickListener = null;
      this.host = host;
      this.bundleName = bundleName;
   }

   @Override
   public final ResultListener7 createResultListener() {
      // Each call creates a new DelegatingCallback4 carrying the host, 3 and the bundle name.
      return new DelegatingCallback4(this.host, 3, this.bundleName);
   }

   @Override
   public final DialogAction createPrimaryAction(Context context) {
      String label = context.getString(R.string.got_it_button);
      return new DialogAction(label, this.clickListener);
   }

   @Override
   public final DialogAction createSecondaryAction(Context context) {
      return null;
   }

   @Override
   public final String getTitle(Context context) {
      int titleRes = R.string.config_bundle_new_version_required_dialog_title;
      return context.getString(titleRes);
   }

   @Override
   public final String getMessage(Context context) {
      int messageRes = R.string.config_bundle_new_version_required_dialog_message;
      Object[] formatArgs = new Object[1];
      String appName = context.getString(R.string.app_name_title);
      formatArgs[0] = appName;
      return context.getString(messageRes, formatArgs);
   }
}
