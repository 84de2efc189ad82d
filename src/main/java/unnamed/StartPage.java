package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.OperaPageRootView;

/**
 * A page a tab shows in place of web content (the start pages). Its view is the layout's root, an
 * OperaPageRootView whose extra top inset comes from the given provider. The tab calls the methods
 * below as the page is shown, hidden, paused, resumed, laid out, saved, restored and destroyed.
 */
public abstract class StartPage {
    public final BrowserActivity activity;
    public final Context context;
    public final OperaPageRootView view;

    public StartPage(BrowserActivity activity, int layoutId, Provider4<Integer> extraTopInset) {
        this.activity = activity;
        this.context = activity;
        this.view = (OperaPageRootView) LayoutInflater.from(activity).inflate(layoutId, null, false);
        view.extraInsets = extraTopInset;
    }

    public interface Config {
        /** How the top bar stands over the page; a live state follows the page's scrolling. */
        final class AppBarState<M> {
            public M mode;
            public final boolean live;

            public AppBarState(M mode, boolean live) {
                this.mode = mode;
                this.live = live;
            }

            public void setMode(M mode) {
                this.mode = mode;
            }
        }
    }

    /** The app bar state as the page stands now. */
    public abstract Config.AppBarState createAppBarState();

    /** The page's live app bar state. */
    public abstract Config.AppBarState getAppBarState();

    public abstract CharSequence getTitle();

    public abstract int getToolbarHeight();

    public abstract int getTopPadding();

    public abstract void onShown();

    public abstract void onHidden();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onLayoutChanged();

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable state);

    public abstract void restoreScrollState(Parcelable state);

    public abstract void onRefreshRequested();

    public abstract void scrollToTop();

    public abstract void onDestroy();

    // The calls below are optional for a page: one with nothing to do for them keeps these.

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void resetScroll() {
    }

    public void startRefresh() {
    }

    public void cancelGestures() {
    }

    public void onReset() {
    }
}
