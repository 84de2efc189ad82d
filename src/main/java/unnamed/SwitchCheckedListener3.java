/*
 * Switch listener that forwards each toggle to WordMatcher.notifySelectionChanged with its key.
 * When checked, value goes in the first argument and 0 in the last; when unchecked, the other way
 * round.
 */
package unnamed;

import com.opera.android.custom_views.OperaSwitch;

public final class SwitchCheckedListener3 implements OperaSwitch.OnCheckedChangeListener {
    public final String key;
    public final int value;

    public SwitchCheckedListener3(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        if(operaSwitch.isChecked()) {
            WordMatcher.notifySelectionChanged(this.value, this.key, false, 0);
        }
        else {
            WordMatcher.notifySelectionChanged(0, this.key, false, this.value);
        }
    }
}
