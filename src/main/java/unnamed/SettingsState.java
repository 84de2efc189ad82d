package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.List;

public final class SettingsState {

	public final List<SettingsManager.Theme> options;
	public final SettingsManager.Theme selected;
	public final List<SettingsManager.AccentColor> extraOptions;
	public final SettingsManager.AccentColor extra;
	public final boolean enabled;

	public SettingsState(List<? extends SettingsManager.Theme> options, SettingsManager.Theme selected, List<? extends SettingsManager.AccentColor> extraOptions, SettingsManager.AccentColor extra, boolean enabled) {
		// The lists are cast, not copied, so later changes to the caller's lists show through
		// here.
		this.options = (List<SettingsManager.Theme>) options;
		this.selected = selected;
		this.extraOptions = (List<SettingsManager.AccentColor>) extraOptions;
		this.extra = extra;
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SettingsState)) {
			return false;
		}
		SettingsState that = (SettingsState) other;
		if (!ObjectUtils.areEqual(options, that.options)) {
			return false;
		}
		// Theme and accent values are compared by identity.
		if (selected != that.selected) {
			return false;
		}
		if (!ObjectUtils.areEqual(extraOptions, that.extraOptions)) {
			return false;
		}
		if (extra != that.extra) {
			return false;
		}
		return enabled == that.enabled;
	}

	@Override
	public final int hashCode() {
		// Requires every reference field to be non-null; unlike equals, this calls hashCode on
		// each directly.
		int result = options.hashCode();
		result = 31 * result + selected.hashCode();
		result = 31 * result + extraOptions.hashCode();
		result = 31 * result + extra.hashCode();
		result = 31 * result + (enabled ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "";
	}
}
