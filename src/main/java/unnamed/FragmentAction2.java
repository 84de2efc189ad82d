package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * A fragment's state observer, picked by kind. Kind 12 (SpeedDialSettingsFragment) sets the speed
 * dial switches from the speed dial state: the sub-options show only while speed dial is on, the
 * other speed dials switch only while speed dials are synced.
 */
public final class FragmentAction2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public FragmentAction2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 12) {
            SpeedDialSettingsFragment fragment = (SpeedDialSettingsFragment) target;
            SpeedDialState state = (SpeedDialState) value;
            SpeedDialSettingsBinding binding = fragment.getBinding();
            binding.enabledSwitch.setChecked(state.enabled);
            binding.subOptionsGroup.setVisibility(state.enabled ? View.VISIBLE : View.GONE);
            binding.largeIconsSwitch.setChecked(state.largeIcons);
            binding.addToSpeedDialSwitch.setChecked(state.plusButton);
            binding.otherSpeedDialsSwitch.setVisibility(state.sync.active ? View.VISIBLE : View.GONE);
            binding.otherSpeedDialsSwitch.setChecked(state.sync.showButton);
        }
    }
}
