/*
 * Dialog listener that, for any button pressed, calls c(null) on the stored input connection
 * object.
 */
package unnamed;

import android.content.DialogInterface;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
  public final org.chromium.content.browser.input.c inputConnection;

  public InputDialogClickListener(org.chromium.content.browser.input.c inputConnection) {
    this.inputConnection = inputConnection;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    inputConnection.c(null);
  }
}
