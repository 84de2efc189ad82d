/*
 * Wires a bottom bar view to the page-translation machinery and slides the bar as the page
 * scrolls. The constructor builds a page info provider, a navigation observer and a translate
 * controller. It then points the observer's data helper at the controller's translation state,
 * builds a translation sheet on the bar's translation views, and starts observing settings with a
 * listener that holds this object. After construction, setOffset is the runtime path: it moves the
 * bar, schedules a visibility update when needed, and reports the applied offset to the optional
 * listener.
 */
package com.opera.android.bar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsUtils;
import com.opera.android.translate_web_pages.NavEntryTranslationDataHelper;
import com.opera.android.ui.BubbleRequestQueue;
import com.opera.android.ui.TabDialogQueue;

import unnamed.ArrayUtils;
import unnamed.BottomBarSettingsListener;
import unnamed.CaseSupplier;
import unnamed.Clock2;
import unnamed.DispatchAdapter;
import unnamed.DispatchTask3;
import unnamed.ItemStore;
import unnamed.LanguageRepository2;
import unnamed.LruCache2;
import com.opera.android.bar.OffsetListener;
import unnamed.PageInfoProvider;
import unnamed.TaggedCallback2;
import unnamed.TaskRunner4;
import unnamed.ThemeAttributes2;
import unnamed.TranslateController;
import unnamed.TranslateFeature;
import unnamed.TranslationBubbleHelper;
import unnamed.TranslationNavigationObserver;
import unnamed.TranslationSheetView;

public class BottomBarBase implements OffsetListener {
    /**
     * bottomBar, layout and container are the same view, assigned together in the constructor; the
     * three fields only name the roles other code reads it in.
     */
    public final BottomBar bottomBar;
    /** The bar's view as the browser's layout reads it: the room it takes at the bottom (BrowserLayoutListener). */
    public final BottomBar layout;
    /** The bar's view as the page's height reads it: how much of it shows (BrowserValueSupplier). */
    public final BottomBar container;

    public final TranslateController translationController;
    public final PageInfoProvider pageProvider;

    public BarTranslationListener listener;
    public final TranslateFeature translateFeature;

    public BottomBarBase(@NonNull BrowserActivity activity, @NonNull SettingsManager settings,
            @NonNull BottomBar bottomBar, @NonNull TabManager tabManager,
            @NonNull ItemStore store, @NonNull LanguageRepository2 languageRepository,
            @NonNull BubbleRequestQueue bubbleQueue, @NonNull TabDialogQueue dialogQueue,
            @NonNull Clock2 clock, @NonNull TranslateFeature translateFeature) {

        this.bottomBar = bottomBar;
        this.layout = bottomBar;
        this.container = bottomBar;
        this.pageProvider = new PageInfoProvider(activity, tabManager, store);
        TranslationNavigationObserver navObserver =
                new TranslationNavigationObserver(languageRepository, tabManager);
        // The observer is wrapped as a task handed to the controller, and the provider is wrapped
        // for page-info refresh.
        DispatchTask3 onLanguage = new DispatchTask3(navObserver, 10);
        TaskRunner4 refreshPageInfo = new TaskRunner4(pageProvider, 11);
        TranslationBubbleHelper bubbleHelper =
                new TranslationBubbleHelper(tabManager, dialogQueue, bottomBar.getResources());
        // Offset handed to the controller for the translation bubble: the themed bottomBarHeight
        // plus 1 dp, e.g. 48 px + 3 px at density 3 gives 51 px; a missing attribute falls back to
        // 0, leaving only the 1 dp.
        int bubbleOffset = ThemeAttributes2.resolveDimensionPixelSize(bottomBar.getContext(),
                R.attr.bottomBarHeight, 0)
                + ArrayUtils.dpToPixels(1.0F, bottomBar.getResources());
        this.translationController = new TranslateController(activity, tabManager,
                languageRepository, onLanguage, refreshPageInfo, bubbleHelper, bubbleOffset);

        // Move the data helper's observer over to the controller's translation state.
        LruCache2<String> translationState = translationController.translationState;
        NavEntryTranslationDataHelper dataHelper = navObserver.translationHelper;
        LiveData<String> previousSource = dataHelper.language;
        Observer<Object> sourceObserver = dataHelper.sessionObserver;
        // The helper may already be observing another source; detaching its observer first keeps
        // it from getting updates from both the old and the new LiveData.
        if (previousSource != null) {
            previousSource.removeObserver(sourceObserver);
        }
        // The field is replaced before observing so the helper's stored source and the LiveData it
        // observes stay the same object; observeForever has no lifecycle, so the observer stays
        // attached until removed explicitly.
        dataHelper.language = translationState;
        translationState.observeForever(sourceObserver);

        // host is set before the first onTabSelected call, so that call already sees the
        // controller.
        navObserver.host = translationController;
        // The bar is made once a tab is active: that tab counts as selected (its translation request attached).
        navObserver.onTabSelected(tabManager.activeTab);
        this.translateFeature = translateFeature;

        // The sheet is not kept in a field; it works on the bar's translationBar and
        // translationBarDecoration, the same views ViewBottomBar.setBarTranslation moves and shows
        // or hides.
        new TranslationSheetView(
                bottomBar.translationBar, bottomBar.translationBarDecoration,
                bubbleQueue,
                new CaseSupplier(languageRepository, 1),
                new DispatchAdapter(languageRepository, 5),
                translationController,
                new TaggedCallback2(this, 7),
                clock,
                translateFeature,
                activity);

        BottomBarSettingsListener translationListener =
                new BottomBarSettingsListener(this);

        // Settings observation starts last, once the controller and sheet exist, because the
        // listener is given this instance; the activity's lifecycle is passed along with it.
        SettingsUtils.observeSettings(
                activity.lifecycleOwner.getLifecycle(), translationListener, settings);
    }

    /** The height of the bar's content, however far it is slid out of view. */
    public int getContentHeight() {
        return bottomBar.getTotalHeight();
    }

    @Override // OffsetListener
    public void setOffset(int offset) {
        BottomBar bottomBar = this.bottomBar;
        // The bar applies the offset first; getTranslationOffset then reads back what it actually
        // applied, which in ViewBottomBar is the bar part plus the top view's part.
        bottomBar.setBarTranslation(offset);
        // Target visibility is VISIBLE only when the bar's hidden flag is set and it is still
        // partly on screen, else INVISIBLE; e.g. hidden with offset 30 and total height 56 gives
        // VISIBLE, while offset 56 gives INVISIBLE.
        int visibility = bottomBar.hidden
                && bottomBar.getTranslationOffset() < bottomBar.getTotalHeight()
                ? View.VISIBLE : View.INVISIBLE;
        // The change is not applied here: the bar's visibilityUpdater is reposted for the next
        // animation frame, and removing it first keeps at most one pending run however many
        // offsets arrive within a frame.
        if (bottomBar.getVisibility() != visibility) {
            Runnable updateVisibility = bottomBar.visibilityUpdater;
            bottomBar.removeCallbacks(updateVisibility);
            bottomBar.postOnAnimation(updateVisibility);
        }
        // listener may be null; when set it gets the offset read back from the bar, not the
        // requested one.
        if (listener != null) {
            listener.onOffsetChanged(bottomBar.getTranslationOffset());
        }
    }

    /**
     * Nothing to do here; this bar moves only through setOffset.
     */
    @Override // OffsetListener
    public void setHidden(boolean hidden) {
    }

    /** The page went into fullscreen or out of it; the base bar does nothing. */
    public void onFullscreenChanged(boolean active) {
    }

    /** Told the bottom bar's height changed (BrowserLayoutListener lays the page out again). */
    public interface Listener {
        void onBottomBarHeightChanged(int height);
    }

    /**
     * Told the bar's applied offset after each setOffset call.
     */
    public interface BarTranslationListener {
        void onOffsetChanged(int translationOffset);
    }

    /**
     * In ViewBottomBar this is the themed base height alone, while getContentHeight also adds the
     * translation bar's height.
     */
    public final int getBaseHeight() {
        return this.bottomBar.getBaseHeight();
    }
}
