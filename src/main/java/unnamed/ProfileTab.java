/*
 * Lists the tabs of the profile area. Each tab carries its drawable icon, its title string and the
 * id of its keyboard shortcut. FLOW, OFFLINE_PAGES and MESSENGERS pass zero as the shortcut id,
 * and zero is never a valid Android resource id.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.browser.operb.R;

@SuppressWarnings("SpellCheckingInspection")
public enum ProfileTab {
	FLOW(R.drawable.ic_material_flow_outlined, R.string.flow_title, 0),
	HISTORY(R.drawable.ic_material_history, R.string.profile_tab_history, R.id.kbd_shortcut_open_history),
	BOOKMARKS(R.drawable.ic_material_bookmark_border, R.string.profile_tab_bookmarks, R.id.kbd_shortcut_open_bookmarks),
	OFFLINE_PAGES(R.drawable.ic_material_offline_pages, R.string.profile_tab_reading_list, 0),
	DOWNLOADS(R.drawable.ic_material_download, R.string.profile_tab_downloads, R.id.kbd_shortcut_open_downloads),
	MESSENGERS(R.drawable.ic_material_messengers, R.string.title_messengers,  0),
	SETTINGS(R.drawable.ic_material_settings, R.string.menu_settings, R.id.kbd_shortcut_open_settings),
	MAIN_MENU(R.drawable.ic_material_profile, R.string.profile, R.id.kbd_shortcut_open_main_menu);

	@DrawableRes
	public final int iconRes;
	@StringRes
	public final int titleRes;
	/**
	 * This is zero for tabs that have no shortcut resource, so check for zero before using it as a
	 * view or menu id.
	 */
	@IdRes
	public final int shortcutId;

	ProfileTab(@DrawableRes int iconRes, @StringRes int titleRes, @IdRes int shortcutId) {
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.shortcutId = shortcutId;
	}
}
