package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * A single-choice popup over a MenuState (the settings' address bar position and toolbar hiding
 * pickers): the state's entries are the options, the current one is checked, and a pick goes to
 * the state's select (MenuItemClickHandler).
 */
public final class MenuController extends PopupMenuFragment {

    /** The options of a picker, the one chosen now, and what picking one does. */
    public abstract static class MenuState {
        public final MenuEntry current;

        public MenuState(MenuEntry current) {
            this.current = current;
        }

        public abstract List<? extends MenuEntry> getEntries();

        public abstract void select(MenuEntry entry);
    }

    /** Told of a picked item. */
    public interface SelectListener {
        void onSelected(Object item);
    }

    public final MenuState menuState;
    public final String title;

    public MenuController(MenuState menuState, String title) {
        this.menuState = menuState;
        this.title = title;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        OptionMenu menu = new OptionMenu(activity);
        menu.listener = this;
        menu.host = this;
        // Item ids are positions in the entries, as MenuItemClickHandler reads them back.
        List<? extends MenuEntry> entries = menuState.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            MenuEntry entry = entries.get(i);
            MenuItem item = menu.add(1, i, 0, entry.getDescription() == 0 ? entry.getLabel(getResources())
                    : TitleFormatter.appendDescription(activity, entry.getLabel(getResources()), getString(entry.getDescription())));
            MenuItemImpl itemImpl = (MenuItemImpl) item;
            itemImpl.setChecked(menuState.current != null && entry.getValue() == menuState.current.getValue());
            if (entry.getIcon() != 0) {
                itemImpl.setIcon(DrawableUtils2.getDrawable(activity, entry.getIcon()));
            }
        }
        menu.setHeaderTitle(title);
        // One exclusive checkable group: at most one option shows as chosen.
        menu.setGroupCheckable(1, true, true);
        this.menuHelper = menu;
        this.itemClickListener = new MenuItemClickHandler(this);
    }
}
