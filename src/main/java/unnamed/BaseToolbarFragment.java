package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingRecyclerView;

/**
 * A settings screen with a toolbar (the site exception and external app lists): back, from the
 * toolbar or the device, goes to onBackPressed; the overlap container, the toolbar menu and the
 * list are handed to onCreateContentView, setupSearchMenu and setupRecycler.
 */
public abstract class BaseToolbarFragment extends BaseBrowserFragment {

    public BaseToolbarFragment(Config config) {
        super(config);
    }

    /** Closes the screen, or first undoes what is open on it (a search field). */
    public abstract void onBackPressed(boolean dismissActivity);

    @Override
    public final void onDismissRequested(boolean dismissActivity) {
        onBackPressed(dismissActivity);
    }

    public void onCreateContentView(LayoutInflater inflater, ViewGroup container) {
    }

    public void setupSearchMenu(MenuBuilder menu) {
    }

    public void setupRecycler(FadingRecyclerView recycler) {
    }

    @Override
    public final void inflateOverlapContainer(LayoutInflater inflater, ViewGroup container) {
        onCreateContentView(inflater, container);
    }

    @Override
    public final void onToolbarMenuReady(MenuBuilder menu) {
        setupSearchMenu(menu);
    }

    @Override
    public final void onContentAttached(FadingRecyclerView recyclerView) {
        setupRecycler(recyclerView);
    }
}
