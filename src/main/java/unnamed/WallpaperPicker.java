/*
 * Base for a wallpaper picker shown either as a dismissable panel (PopupCallbacks) or as a bottom
 * sheet (SheetCallbacks). Subclasses supply the content view, the items and the layout config.
 * setup binds them to a RecyclerView through a WallpaperGalleryBinder, and the selection setters
 * update its marker while that binder exists. On dismissal either factory reports a cancel through
 * sendResult, keeps only the current wallpaper, nulls the binder and tells its PopupHost.
 * presentation picks the analytics mode; at 4 the panel cannot be dismissed and the sheet uses the
 * dimmed theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperGalleryBinder;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.List;
import java.util.Objects;

public abstract class WallpaperPicker {
    public final BrowserEventSink dispatcher;
    public final WallpaperManager manager;
    /**
     * Captured at construction so that sendResult can tell whether the wallpaper changed while the
     * picker was open.
     */
    public final String initialWallpaperId;
    public final int presentation;
    public String selectedName;
    /**
     * Item width, set by the popup or the sheet before createContent runs.
     */
    public int sheetWidth;
    public WallpaperGalleryBinder wallpaperView;

    public WallpaperPicker(
            final int analyticsPresentation,
            final WallpaperManager wallpaperManager) {
        presentation = analyticsPresentation;
        dispatcher = AppServices.getNotifications();
        manager = wallpaperManager;
        initialWallpaperId = wallpaperManager.getCurrentWallpaperId();
    }

    public abstract FrameLayout createContent(Context context, SheetContext sheetContext);

    public abstract List<WallpaperSource> createItems();

    public abstract WallpaperAdapter.Config createLayoutSpec(Context context);

    /**
     * Reports the current id only when it differs from the id captured at construction; otherwise
     * it reports null. Presentations 1 to 4 map to the matching PickerPresentation and any other
     * value to PRESENTATION_0. For example, presentation 2 with ids "a" then "b" sends
     * PRESENTATION_2 and "b".
     */
    public static void sendResult(WallpaperPicker picker, final Priority4 previous) {
        final String currentWallpaperId = picker.manager.getCurrentWallpaperId();
        String str;
        if (picker.initialWallpaperId.equals(currentWallpaperId)) {
            str = null;
        } else {
            str = currentWallpaperId;
        }
        PickerPresentation mode = PickerPresentation.PRESENTATION_0;
        switch (picker.presentation) {
            case 1:
                mode = PickerPresentation.PRESENTATION_1;
                break;
            case 2:
                mode = PickerPresentation.PRESENTATION_2;
                break;
            case 3:
                mode = PickerPresentation.PRESENTATION_3;
                break;
            case 4:
                mode = PickerPresentation.PRESENTATION_4;
                break;
        }
        picker.dispatcher.onHttpAuth(mode, previous, str);
    }

    /**
     * Records the pick; the loading marker is left alone before setup has built the binder or
     * after a dismissal has cleared it. The adapter is told only when the selected id really changes.
     */
    public final void setSelected(final String selectedName) {
        this.selectedName = selectedName;
        if (wallpaperView == null) {
            return;
        }
        WallpaperGalleryBinder.SelectionHandler loadingHelper = wallpaperView.loadingHelper;
        if (!Objects.equals(loadingHelper.selectedId, selectedName)) {
            loadingHelper.selectedId = selectedName;
            // invalidateItemDecorations makes the RecyclerView redo its item decorations, so the
            // new id is drawn.
            loadingHelper.recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * Marks the wallpaper whose change is still under way with the loading marker; null clears
     * it (WallpaperChangeListener does once the change has succeeded, failed or been cancelled).
     */
    public final void setPendingSelection(final String name) {
        if (wallpaperView == null) {
            return;
        }
        WallpaperGalleryBinder.SelectionHandler loading = wallpaperView.loadingHelper;
        if (!Objects.equals(loading.selectedId, name)) {
            loading.selectedId = name;
            loading.recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * Must run before the selection setters have any effect, since it creates the binder they
     * check. Builds the binder with 24 dp and 12 dp sizes and a WallpaperItemCallback, themes the
     * view, loads the items from createItems and scrolls to the first.
     */
    public final void setup(final RecyclerView recyclerView, final SheetContext sheetContext) {
        wallpaperView =
                new WallpaperGalleryBinder(manager,
                        recyclerView,
                        createLayoutSpec(recyclerView.getContext()),
                        DisplayUtils.dpToPixels(24f, recyclerView.getResources()),
                        DisplayUtils.dpToPixels(12f, recyclerView.getResources()),
                        new WallpaperItemCallback(this, sheetContext));

        ViewHelpers.applyTheme(recyclerView, new ViewActionRouter(this, 8));
        WallpaperGalleryBinder binder = wallpaperView;
        List<WallpaperSource> items = createItems();
        // Items are set before scrolling so that position 0 exists.
        binder.adapter.setWallpapers(items);
        binder.recyclerView.scrollToPosition(0);
    }

    public final class PopupCallbacks extends DismissablePanel.PanelFactory {
        public final PopupHost listener;

        public PopupCallbacks(PopupHost listener) {
            this.listener = listener;
        }

        @Override
        public final boolean canDismiss() {
            // Presentation 4 cannot be dismissed this way.
            return presentation != 4;
        }

        @Override
        public final int getPanelId() {
            return 1;
        }

        @Override
        public final DismissablePanel createPanel(Context context) {
            // The host is told before the panel exists.
            this.listener.onPrepare(context);
            return new DismissablePanel() {
                @Override
                public final View createView(Context context) {
                    final PopupCallbacks callbacks = PopupCallbacks.this;
                    // The panel uses a fixed 97 dp item width, set before createContent so that
                    // the content sees it.
                    callbacks.getPicker().sheetWidth = DisplayUtils.dpToPixels(97f, context.getResources());
                    WallpaperPicker picker = callbacks.getPicker();
                    return picker.createContent(context, new SheetContext(picker, this));
                }
            };
        }

        @Override
        public final void onFinished(UiRequest.DismissReason dismissReason) {
            // Only a cancel sends a result, at LEVEL_0. Every dismissal keeps only the current
            // wallpaper and nulls the binder so later setSelected calls do nothing.
            if (dismissReason.equals(UiRequest.DismissReason.CANCELLED)) {
                sendResult(WallpaperPicker.this, Priority4.LEVEL_0);
            }

            WallpaperPicker picker = WallpaperPicker.this;
            picker.manager.repository.removeOthers(picker.manager.getCurrentWallpaperId());
            picker.wallpaperView = null;
            listener.onFinished3(this, dismissReason);
        }

        final WallpaperPicker getPicker() {
            return WallpaperPicker.this;
        }
    }


    public final class SheetCallbacks extends SheetPresenter.SheetFactory {
        public final PopupHost listener;

        public SheetCallbacks(PopupHost listener) {
            this.listener = listener;
        }

        @Override
        public final unnamed.SheetHost createSheetHost(Context context) {
            // Presentation 4 gets bottomSheetDialogTheme and false for the last argument; every
            // other value gets the NoDim theme and true.
            return new SheetHost(context,
                    new SheetHostCallback(this, context),
                    presentation != 4 ? R.attr.bottomSheetDialogThemeNoDim : R.attr.bottomSheetDialogTheme,
                    presentation != 4);
        }

        @Override
        public final SheetPresenter createSheet(unnamed.SheetHost supplier, Tab tab) {
            // The supplier must be a SheetOwner, or the cast throws ClassCastException.
            SheetOwner sheetOwner = (SheetOwner) supplier;
            Context context = sheetOwner.getContext();
            listener.onPrepare(context);
            return new SheetPresenter(sheetOwner) {
                @Override
                public final View createView(Context context) {
                    SheetCallbacks sheetCallbacks = SheetCallbacks.this;
                    sheetCallbacks.applySheetWidth(context);
                    WallpaperPicker picker = sheetCallbacks.getPicker();
                    return picker.createContent(context, new SheetContext(picker, this));
                }
            };
        }

        /**
         * Fits itemsCount and a half items into the sheet width after removing 24 dp plus 12 dp
         * per item. At 1 px per dp, a 1080 px width and 4 items give (1080 - 72) / 4.5 = 224 px. A
         * non-positive dimension falls back to the screen width.
         */
        public final void applySheetWidth(Context context) {
            float width = context.getResources().getDimension(R.dimen.bottom_sheet_width);
            if (!(width > 0.0f)) {
                width = DisplayUtil.getScreenWidth();
            }
            int itemsCount = context.getResources().getInteger(R.integer.wallpaper_bottom_sheet_items_shown);
            sheetWidth = (int) ((width - DisplayUtils.dpToPixels(24 + 12 * itemsCount, context.getResources())) / ((float) itemsCount + 0.5f));
        }

        @Override
        public final void onFinished(UiRequest.DismissReason dismissReason) {
            // Takes the same steps as PopupCallbacks.onFinished, after the base class has handled
            // the dismissal.
            super.onFinished(dismissReason);
            final boolean isCancelled = dismissReason.equals(UiRequest.DismissReason.CANCELLED);
            final WallpaperPicker picker = getPicker();

            if (isCancelled) {
                WallpaperPicker.sendResult(picker, Priority4.LEVEL_0);
            }

            picker.manager.repository.removeOthers(picker.manager.getCurrentWallpaperId());
            picker.wallpaperView = null;
            listener.onFinished3(this, dismissReason);
        }

        final WallpaperPicker getPicker() {
            return WallpaperPicker.this;
        }
    }

    public interface Listener {
    }

    /**
     * Told before the popup or sheet is built and, as the last step, when it is dismissed.
     */
    public interface PopupHost {
        void onPrepare(Context context);

        void onFinished3(UiRequest request, UiRequest.DismissReason dismissReason);
    }

    public static final class SheetHost extends DialogSheetHost {
        public final SheetHostCallback callback;

        public SheetHost(Context context, SheetHostCallback content, int theme, boolean dimBehind) {
            super(resolveThemeResId(context, theme), context, dimBehind);
            this.callback = content;
        }

        // Resolves the theme attribute to a style resource before the base constructor runs
        private static int resolveThemeResId(Context context, int attr) {
            TypedArray typedValue = context.obtainStyledAttributes(new int[]{attr});
            // 0 when the attribute does not resolve to a resource.
            int theme = typedValue.getResourceId(0, 0);
            typedValue.recycle();
            return theme;
        }
    }
}
