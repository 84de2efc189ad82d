package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.favorites.EditFavoriteContextMenu;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.favorites.FavoriteGridItem;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.favorites.FavoritesBridge;
import com.opera.android.favorites.FavoritesManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppServices;
import unnamed.SwipeableItem;

/** A speed dial folder's renaming from its menu, a plain speed dial's Edit, and a speed dial's reordering by dragging it. */
@RunWith(RobolectricTestRunner.class)
public class StartPageSpeedDialEditTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private final List<Long> added = new ArrayList<>();
    private BrowserActivity activity;

    private static FavoritesManager favorites() {
        return (FavoritesManager) AppServices.getFavorites();
    }

    @After
    public void removeAddedSpeedDials() {
        FavoriteFolder root = favorites().root;
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (added.contains(root.getChild(i).getId())) favorites().removeFavorite(root.getChild(i));
        }
    }

    private View startWith(String... titles) {
        activity = user.start();
        shadowOf(Looper.getMainLooper()).idle();
        for (String title : titles) {
            added.add(AppServices.getFavorites().addFavorite(title, "https://" + title.toLowerCase() + ".example/"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ((BrowserTab) activity.getActiveTab()).nativePage.getView();
    }

    @Test
    public void aFolderIsRenamedFromItsMenu() {
        View page = startWith("One", "Two");
        FavoriteGridItem one = StartPageSpeedDialTest.findTile(page, "One");
        RecyclerView grid = (RecyclerView) one.getParent();
        ((SwipeableItem) grid.getChildViewHolder(one)).onDrop(grid.getChildViewHolder(StartPageSpeedDialTest.findTile(page, "Two")));
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFolder folder = null;
        FavoriteFolder root = favorites().root;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i) instanceof FavoriteFolder) folder = (FavoriteFolder) root.getChild(i);
        }
        added.add(folder.getId());

        page.findViewById(R.id.favorite_folder).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditFavoriteContextMenu menu = find(activity, EditFavoriteContextMenu.class);
        assertNotNull(menu);
        menu.getView().findViewById(R.id.edit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteFolderFragment editor = find(activity, FavoriteFolderFragment.class);
        assertNotNull(editor);
        EditText name = editor.getView().findViewById(R.id.folder_name);
        name.setText("Renamed");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Renamed", folder.getTitle());
    }

    /** A plain speed dial's Edit: no editor takes one (only a folder's page), so the menu closes and the dial stays. */
    @Test
    public void aPlainSpeedDialsEditLeavesItAsItWas() {
        View page = startWith("Plain");
        StartPageSpeedDialTest.findTile(page, "Plain").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserUser.tap(user.shown(EditFavoriteContextMenu.class).getView().findViewById(R.id.edit_button));

        assertNull(find(activity, EditFavoriteContextMenu.class));
        assertNull(find(activity, FavoriteFolderFragment.class));
        assertNotNull(StartPageSpeedDialTest.findTile(page, "Plain"));
        user.draw();
    }

    /**
     * A long-pressed speed dial dragged past another tile takes that tile's place, in the grid and in the stored
     * order.
     */
    @Test
    public void aDraggedSpeedDialTakesThePlaceItIsDraggedTo() {
        View page = startWith("Alpha", "Beta", "Gamma");
        FavoriteGridItem alpha = StartPageSpeedDialTest.findTile(page, "Alpha");
        FavoriteGridItem gamma = StartPageSpeedDialTest.findTile(page, "Gamma");
        RecyclerView grid = (RecyclerView) alpha.getParent();
        float x = alpha.getLeft() + alpha.getWidth() / 2f;
        float y = alpha.getTop() + alpha.getHeight() / 2f;
        // A quarter tile past the target's place, so the dragged tile passes over it.
        float toX = x + gamma.getLeft() - alpha.getLeft() + Math.signum(gamma.getLeft() - alpha.getLeft()) * alpha.getWidth() / 4f;
        float toY = y + gamma.getTop() - alpha.getTop() + Math.signum(gamma.getTop() - alpha.getTop()) * alpha.getHeight() / 4f;

        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        alpha.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        touch(grid, MotionEvent.ACTION_MOVE, toX, toY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        touch(grid, MotionEvent.ACTION_UP, toX, toY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        FavoriteFolder root = favorites().root;
        int last = root.getChildCount() - 1;
        assertEquals("Beta", root.getChild(last - 2).getTitle());
        assertEquals("Gamma", root.getChild(last - 1).getTitle());
        assertEquals("Alpha", root.getChild(last).getTitle());
        assertEquals("Alpha", ((FavoriteGridItem) grid.findViewHolderForAdapterPosition(last).itemView).item.getTitle());
        assertEquals("Beta", ((FavoriteGridItem) grid.findViewHolderForAdapterPosition(last - 2).itemView).item.getTitle());
    }

    /**
     * A long-pressed speed dial held over another tile and let go is dropped onto it: the two make a folder, and
     * the drag ends, so the grid's add tile, hidden while a drag runs, shows again.
     */
    @Test
    public void aSpeedDialHeldOverAnotherAndLetGoEndsTheDrag() {
        View page = startWith("Held", "Under");
        FavoriteGridItem held = StartPageSpeedDialTest.findTile(page, "Held");
        FavoriteGridItem under = StartPageSpeedDialTest.findTile(page, "Under");
        RecyclerView grid = (RecyclerView) held.getParent();
        float x = held.getLeft() + held.getWidth() / 2f;
        float y = held.getTop() + held.getHeight() / 2f;

        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        held.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        touch(grid, MotionEvent.ACTION_MOVE, x + under.getLeft() - held.getLeft(), y + under.getTop() - held.getTop());
        user.draw();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(grid, MotionEvent.ACTION_UP, x + under.getLeft() - held.getLeft(), y + under.getTop() - held.getTop());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FavoriteFolder root = favorites().root;
        FavoriteFolder folder = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i) instanceof FavoriteFolder) folder = (FavoriteFolder) root.getChild(i);
        }
        assertNotNull(folder);
        added.add(folder.getId());
        View plus = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildViewHolder(grid.getChildAt(i)) instanceof FavoritesAdapter.PlusViewHolder) plus = grid.getChildAt(i);
        }
        assertNotNull(plus);
        assertEquals(View.VISIBLE, plus.getVisibility());
    }

    /** A speed dial dropped onto a folder's tile has the grid redraw that tile. */
    @Test
    public void aFolderTileIsRedrawnWhenASpeedDialIsDroppedIntoIt() {
        View page = startWith("Uno", "Dos", "Tres");
        FavoriteGridItem uno = StartPageSpeedDialTest.findTile(page, "Uno");
        RecyclerView grid = (RecyclerView) uno.getParent();
        ((SwipeableItem) grid.getChildViewHolder(uno)).onDrop(grid.getChildViewHolder(StartPageSpeedDialTest.findTile(page, "Dos")));
        shadowOf(Looper.getMainLooper()).idle();
        View folder = page.findViewById(R.id.favorite_folder);
        FavoriteItem folderItem = ((FavoritesAdapter.FavoriteViewHolder) grid.getChildViewHolder(folder)).item;
        added.add(folderItem.getId());
        List<Integer> changed = new ArrayList<>();
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        ((SwipeableItem) grid.getChildViewHolder(folder)).onDrop(grid.getChildViewHolder(StartPageSpeedDialTest.findTile(page, "Tres")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(changed.contains(folderItem.position));
    }

    /** A change the engine reports on dials dropped into a folder leaves the tile that took their place showing its own. */
    @Test
    public void aChangeToDialsInAFolderLeavesTheNextTileShown() {
        View page = startWith("Uno", "Dos");
        FavoriteGridItem uno = StartPageSpeedDialTest.findTile(page, "Uno");
        FavoriteGridItem dos = StartPageSpeedDialTest.findTile(page, "Dos");
        long[] moved = {uno.item.getId(), dos.item.getId()};
        RecyclerView grid = (RecyclerView) uno.getParent();
        ((SwipeableItem) grid.getChildViewHolder(uno)).onDrop(grid.getChildViewHolder(dos));
        shadowOf(Looper.getMainLooper()).idle();
        added.add(((FavoritesAdapter.FavoriteViewHolder) grid.getChildViewHolder(page.findViewById(R.id.favorite_folder))).item.getId());
        added.add(AppServices.getFavorites().addFavorite("Tres", "https://tres.example/"));
        shadowOf(Looper.getMainLooper()).idle();

        for (long id : moved) FavoritesBridge.onChanged(id, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(StartPageSpeedDialTest.findTile(page, "Tres"));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
