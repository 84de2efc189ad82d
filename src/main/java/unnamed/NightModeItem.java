/*
 * Describes the night mode settings item: its tab entry pairs IdsConsumer with IntArraySetter and
 * builds its section with NightModeLayoutBuilder, and when night mode is not available the result
 * drops index 5.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.browser.operb.R;

public final class NightModeItem extends PagedDataBase.DirectDataSource {
    public final boolean nightModeAvailable;

    public NightModeItem(Context context) {
        super(27);
        // True only below Android 10 (API 29) and on devices that DeviceSupport.isExcluded does
        // not reject.
        this.nightModeAvailable = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !DeviceSupport.isExcluded(context);
    }

    @Override
    public final TabBuilder buildState(TabBuilder tabBuilder, int i) {
        return tabBuilder.add(i, new NodeHandlerKey(IdsConsumer.class, IntArraySetter.INSTANCE), R.string.settings_night_mode_title, R.drawable.ic_material_night_mode_off, true, NightModeLayoutBuilder.INSTANCE);
    }

    @Override
    public final FilteredIntSet createResult(FilteredIntSet.Builder builder) {
        if (!this.nightModeAvailable) {
            // 5 is the same number NightModeLayoutBuilder gives the dim-keyboard group.
            builder.removeIndex(5);
        }
        return builder.compile();
    }
}
