package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** A web dialog of the sign-in SDK: the action it shows, its parameters, and the URL it loads. */
public class WebDialogBase {
    public final Bundle parameters;
    public final String action;
    public Uri url;

    public WebDialogBase(Bundle parameters, String action) {
        this.parameters = parameters;
        this.action = action;
    }
}
