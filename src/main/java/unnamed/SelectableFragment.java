/*
 * Base fragment that lets a list enter a multi-selection mode driven by a SelectionController,
 * which it creates and joins as both change and mode listener. The toolbar's select item calls
 * startSelection. setSelectionModeActive, the mode-listener callback, starts a support action mode
 * whose callback titles it by selection count and shows select-all or deselect-all. Those items
 * route back to onSelectMenuItem, and ending the action mode clears the selection. Subclasses pick
 * the toolbar and selection menus through the constructor, or take the downloads setup from the
 * no-argument one.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import android.view.Menu;
import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.utilities.MainThread;
import androidx.appcompat.view.ActionMode;

public abstract class SelectableFragment extends BaseBrowserFragment implements SelectionController.Listener, SelectionController.ModeListener {
    /**
     * True when the constructor's menu is non-zero; the no-argument constructor always enables it.
     */
    public final boolean selectionEnabled;
    /**
     * Menu inflated into the action mode ahead of the shared selection menu; 0 skips it.
     */
    public int selectionMenuRes;
    public final SelectionController selectionController;
    public MenuItem selectAllItem;

    public SelectableFragment(int title, int menu, int selectionMenu) {
        super(selectableConfig(title, menu));
        selectionController = new SelectionController();
        // A menu of 0 both disables selection here and makes selectableConfig fall back to the
        // shared selection menu as the toolbar menu.
        selectionEnabled = menu != 0;
        selectionMenuRes = selectionMenu;
        selectionController.listeners.add(this);
        selectionController.modeListeners.add(this);
    }

    public SelectableFragment() {
        super(downloadsConfig());
        selectionController = new SelectionController();
        selectionEnabled = true;
        selectionMenuRes = R.menu.downloads_selection_menu;
        selectionController.listeners.add(this);
        selectionController.modeListeners.add(this);
    }

    private static BaseBrowserFragment.Config downloadsConfig() {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forLayout(R.layout.downloads_fragment).config;
        config.titleRes = R.string.profile_tab_downloads;
        config.menuRes = R.menu.downloads_menu;
        return config;
    }

    private static BaseBrowserFragment.Config selectableConfig(int title, int menu) {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forTitle(3).config;
        config.titleRes = title;
        if (menu == 0) {
            menu = R.menu.selection_menu;
        }

        config.menuRes = menu;
        return config;
    }

    /** The selection follows the rows of its source's list (set while the view was made), from those listed now on. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (selectionController.source != null) {
            ((AdapterSelectionSource) selectionController.source).adapter.registerAdapterDataObserver(selectionController.itemObserver);
            selectionController.onItemsChanged();
        }
    }

    @Override
    public final void postSelectionUpdate() {
        // Defers the refresh to a task posted on the main thread instead of running it inside the
        // listener call.
        MainThread.post(new UiTaskRunner(this, 0));
    }

    @Override
    public void onToolbarMenuReady(MenuBuilder menu) {
        // Adds the shared selection menu to the toolbar on top of the configured menu.
        if (selectionEnabled) {
            toolbar.inflateMenu(R.menu.selection_menu);
        }

        selectAllItem = menu.findItem(R.id.menu_item_select);
        MenuItem menuItem = selectAllItem;
        if (menuItem != null) {
            // The select item shows only when the list has something selectable.
            menuItem.setVisible(selectionController.selectableCount > 0);
        }
    }

    /**
     * Handles the action mode's select-all and deselect-all items and returns false for any other
     * item, so callers can handle it.
     */
    public boolean onSelectMenuItem(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        SelectionController controller = selectionController;
        if (itemId == R.id.menu_item_select_all) {
            if (controller.source != null) {
                // Example: 3 of 5 selectable rows are chosen, the loop adds the other 2, the size
                // goes from 3 to 5, and one notification follows. If all 5 were already chosen, no
                // add changes the set and nothing is notified.
                int size = controller.selection.ids.size();
                // Add all selectable items as one batch and notify only if something changed.
                controller.batchUpdating = true;
                // The adapter count is read on each pass, and rows that are not selectable are
                // skipped.
                for (int i = 0;
                        i < ((AdapterSelectionSource)controller.source).adapter.getItemCount();
                        i++) {
                    if (controller.source.isSelectable(i)) {
                        long itemId2 = ((AdapterSelectionSource)controller.source).adapter.getItemId(i);
                        if (controller.selection.ids.add(itemId2)) {
                            controller.selection.onItemChanged(itemId2, true);
                        }
                    }
                }

                controller.batchUpdating = false;
                if (size != controller.selection.ids.size()) {
                    controller.notifySelectionChanged();
                }
            }

            return true;
        }

        if (menuItem.getItemId() == R.id.menu_item_deselect_all) {
            controller.clearSelection();
            return true;
        }

        return false;
    }

    /**
     * Hook for subclasses to adjust the action-mode menu; receives the current selected count.
     */
    public void onSelectionMenuPrepared(MenuBuilder menu, int i) {}

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_item_select) {
            selectionController.startSelection();
            return true;
        }

        return false;
    }

    @Override
    public final void setSelectionModeActive(boolean active) {
        // Turning off finishes the running action mode, if any. Turning on starts one only when
        // none is pending, so repeated calls do not stack modes.
        if (!active) {
            ActionMode mode = pendingBinding;
            if (mode != null) {
                mode.finish();
                return;
            }
            return;
        }

        ActionMode.Callback callback = new SelectionActionModeCallback();
        if (pendingBinding == null) {
            BrowserActivity activity = (BrowserActivity) requireActivity();
            int i = BrowserActivity.INIT_FLAG;
            pendingBinding = activity.getCompatDelegate()
                    .startSupportActionMode(new ActionModeCallbackAdapter(
                            this,
                            callback));
        }
    }

    public final class SelectionActionModeCallback implements ActionMode.Callback {

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Example: 5 selectable and 5 selected gives the selected-all title and hides
            // select-all. 2 selected gives the plural for 2 and shows both items. 0 of 0 shows the
            // plural for 0 and hides both.
            SelectableFragment baseDownloadsFragment = SelectableFragment.this;
            int size = baseDownloadsFragment.selectionController.selection.ids.size();
            int i = baseDownloadsFragment.selectionController.selectableCount;
            if (size == i && i > 0) {
                mode.setTitle(baseDownloadsFragment.requireActivity().getString(R.string.selected_all));
            } else {
                mode.setTitle(baseDownloadsFragment.requireActivity()
                        .getResources()
                        .getQuantityString(
                                R.plurals.selected,
                                size,
                                new Object[] { Integer.valueOf(size) }));
            }

            MenuItem findItem = menu.findItem(R.id.menu_item_select_all);
            if (findItem != null) {
                findItem.setVisible(i > 0 && size < i);
            }

            MenuItem findItem2 = menu.findItem(R.id.menu_item_deselect_all);
            if (findItem2 != null) {
                findItem2.setVisible(size > 0);
            }

            baseDownloadsFragment.onSelectionMenuPrepared((MenuBuilder) menu, size);
            return true;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            SelectableFragment baseDownloadsFragment = SelectableFragment.this;
            // The fragment's own menu is inflated first, then the shared selection menu after it.
            if (baseDownloadsFragment.selectionMenuRes != 0) {
                mode.getMenuInflater().inflate(baseDownloadsFragment.selectionMenuRes, menu);
            }
            mode.getMenuInflater().inflate(R.menu.selection_menu, menu);
            return true;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
            SelectableFragment baseDownloadsFragment = SelectableFragment.this;
            // With no action mode recorded, clicks are refused.
            if (baseDownloadsFragment.pendingBinding == null) {
                return false;
            }

            return baseDownloadsFragment.onSelectMenuItem(menuItem);
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            // Closing the action mode by any route drops the whole selection.
            SelectableFragment.this.selectionController.clearSelection();
        }
    }
}
