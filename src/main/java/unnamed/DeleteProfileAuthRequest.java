/*
 * Passes DeleteProfileAuthActivity and the fixed value 61453 to BaseActivityResult.
 */
package unnamed;

import com.opera.android.account.auth.DeleteProfileAuthActivity;

public class DeleteProfileAuthRequest extends BaseActivityResult {

  public DeleteProfileAuthRequest() {
    super(DeleteProfileAuthActivity.class, 61453);
  }
}
