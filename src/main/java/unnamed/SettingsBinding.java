package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.widget.MenuSettingsListItem;

/** The main menu's settings section (main_menu_settings): its five items, top to bottom. */
public final class SettingsBinding {
    public final View root;
    public final MenuSettingsListItem firstItem;
    public final MenuSettingsListItem secondItem;
    public final MenuSettingsListItem thirdItem;
    public final MenuSettingsListItem fourthItem;
    public final MenuSettingsListItem fifthItem;

    public SettingsBinding(View root, MenuSettingsListItem firstItem, MenuSettingsListItem secondItem,
            MenuSettingsListItem thirdItem, MenuSettingsListItem fourthItem, MenuSettingsListItem fifthItem) {
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(view,
                (MenuSettingsListItem) MainMenuContentBinding.find(view, R.id.first_item),
                (MenuSettingsListItem) MainMenuContentBinding.find(view, R.id.second_item),
                (MenuSettingsListItem) MainMenuContentBinding.find(view, R.id.third_item),
                (MenuSettingsListItem) MainMenuContentBinding.find(view, R.id.fourth_item),
                (MenuSettingsListItem) MainMenuContentBinding.find(view, R.id.fifth_item));
    }
}
