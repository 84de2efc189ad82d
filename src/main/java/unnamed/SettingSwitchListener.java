package unnamed;

import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

/**
 * Stores a switch's state in the setting its tag names, as 1 or 0. A switch with no tag (or an
 * empty one) is left to other listeners.
 */
public final class SettingSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(OperaSwitch operaSwitch) {
        Object tag = operaSwitch.getTag();
        if (!(tag instanceof String) || TextUtils.isEmpty((String) tag)) {
            return;
        }
        OperaApplication.fromContext(operaSwitch.getContext()).getSettingsManager()
                .setIntSetting(operaSwitch.isChecked() ? 1 : 0, (String) tag);
    }
}
