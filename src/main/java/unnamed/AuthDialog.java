/*
 * Builds the web dialog URL for an action: "oauth" maps to oauth/authorize, and any other action
 * maps to the path prefix plus /dialog/ and the action. Null parameters become an empty Bundle
 * before buildUri.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class AuthDialog extends WebDialogBase {

	public AuthDialog(Bundle parameters, String action) {
		super(parameters, action);

		if (parameters == null) {
			parameters = new Bundle();
		}

		final Uri url;
		if (Checks.matches(action, "oauth")) {
			AppContext instance = AppContext.INSTANCE;
			url = AppContext.buildUri(HostConfig.getAuthority(), "oauth/authorize", parameters);
		}
		else {
			AppContext instance = AppContext.INSTANCE;
			url = AppContext.buildUri(HostConfig.getAuthority(), ApiConfig.getPathPrefix() + "/dialog/" + action, parameters);
		}

		if (!Logger3.isBlocked(this)) {
			try {
				this.url = url;
			} catch (Throwable e) {
				Logger3.report(this, e);
			}
		}
	}
}
