/*
 * Value object for a settings screen: theme and accent colour lists with their selections and the
 * follow-system flag, or, through the second constructor, a title and selection with empty lists.
 * equals compares every field, including title and selection, and compares the two selections by
 * reference.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.List;

public final class SettingsState {

	public final List<SettingsManager.Theme> themes;
	public final SettingsManager.Theme selectedTheme;
	public final List<SettingsManager.AccentColor> accentColors;
	public final SettingsManager.AccentColor selectedAccentColor;
	public final boolean followSystemEnabled;

	public SettingsState(List<? extends SettingsManager.Theme> themes, SettingsManager.Theme selectedTheme, List<? extends SettingsManager.AccentColor> accentColors, SettingsManager.AccentColor selectedAccentColor, boolean followSystemEnabled) {
		// The unchecked casts only widen the element type; the lists are stored as given.
		this.themes = (List<SettingsManager.Theme>) themes;
		this.selectedTheme = selectedTheme;
		this.accentColors = (List<SettingsManager.AccentColor>) accentColors;
		this.selectedAccentColor = selectedAccentColor;
		this.followSystemEnabled = followSystemEnabled;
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
		if (!ObjectUtils.areEqual(themes, that.themes)) {
			return false;
		}
		if (selectedTheme != that.selectedTheme) {
			return false;
		}
		if (!ObjectUtils.areEqual(accentColors, that.accentColors)) {
			return false;
		}
		if (selectedAccentColor != that.selectedAccentColor) {
			return false;
		}
		if (!ObjectUtils.areEqual(title, that.title)) {
			return false;
		}
		if (!ObjectUtils.areEqual(selection, that.selection)) {
			return false;
		}
		return followSystemEnabled == that.followSystemEnabled;
	}

	@Override
	public final int hashCode() {
		// Requires both lists to be non-null; the selected theme and accent colour may be null.
		int result = themes.hashCode();
		result = 31 * result + (selectedTheme == null ? 0 : selectedTheme.hashCode());
		result = 31 * result + accentColors.hashCode();
		result = 31 * result + (selectedAccentColor == null ? 0 : selectedAccentColor.hashCode());
		// Title and selection do not enter the hash, so states that differ only there hash alike.
		result = 31 * result + (followSystemEnabled ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "";
	}

	/** The file storage screen's state (SettingsBackedState): the downloads location shown as title, the offline pages one as selection. */
	public String title;
	public Selection2 selection;

	public SettingsState(String title, Selection2 selection) {
		// Delegates with empty lists, no selections and follow-system off, so the lists seen by
		// equals and hashCode are never null.
		this(java.util.Collections.emptyList(), null, java.util.Collections.emptyList(), null, false);
		this.title = title;
		this.selection = selection;
	}
}
