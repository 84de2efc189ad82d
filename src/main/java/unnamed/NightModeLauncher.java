/*
 * Opens the night mode settings screen with the given ids passed as highlight arguments, building
 * a fresh fragment request on each callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.opera.android.FragmentRequest;
import com.opera.android.nightmode.NightModeSettingsFragment;

import java.util.Arrays;

public final class NightModeLauncher implements IdsConsumer {
    public final Context context;

    public NightModeLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void onIdsChanged(int... ids) {
        Bundle bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, ids);
        // No options are attached, so the empty array becomes an empty list.
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget source =
                new FragmentRequest.FragmentTarget(null, NightModeSettingsFragment.class);
        Bundle arguments = bundle != null ? bundle : null;

        new FragmentRequest(source, arguments, 2, 4099, null, false, Arrays.asList(options), false)
                .showOn(this.context);
    }
}
