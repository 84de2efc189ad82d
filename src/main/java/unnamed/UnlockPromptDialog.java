/*
 * Passes the unlock_to_proceed string and the adapter to BiometricChecker, and emits true to the
 * given state once onFinished is called.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

public final class UnlockPromptDialog extends BiometricChecker {
  public final LiveDataState callback;

  public UnlockPromptDialog(Context context,
                            com.opera.android.touch.AuthenticationCallbackAdapter adapter,
                            LiveDataState callback) {
    super(context, 0, R.string.unlock_to_proceed, adapter);

    this.callback = callback;
  }

  @Override
  public final void onFinished() {
    callback.emit(Boolean.TRUE);
  }
}
