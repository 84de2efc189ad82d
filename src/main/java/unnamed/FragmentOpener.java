/*
 * Opens SettingsNewFragment through a FragmentRequest, with arguments built by
 * createHighlightArgs(3, ids) from the given ids.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.opera.android.FragmentRequest;

import java.util.Arrays;

public final class FragmentOpener implements PageLauncher {
    public final Context context;

    public FragmentOpener(Context context) {
        this.context = context;
    }

    @Override // unnamed.PageLauncher
    public final void show(int... ids) {
        Bundle bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, ids);
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(null, SettingsNewFragment.class);
        Bundle arguments = bundle != null ? bundle : null;
        // The request carries no options, and the bundle may be null.
        new FragmentRequest(target, arguments, 2, 4099, null, false, Arrays.asList(options), false).show(this.context);
    }
}
