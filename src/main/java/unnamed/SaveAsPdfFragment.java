/*
 * Shows the options for saving a page as a PDF (orientation, paper size, margins and pages)
 * together with a scrolling preview of the job's PDF, and drives that preview from the job's state
 * changes. The constructor picks one PreviewView variant: a sidebar on tablets and ARC devices,
 * otherwise a bottom sheet. onCreateHeader inflates the variant, wires the choices, seeds them
 * from the job's attributes, and then either starts a render or shows the panel for the job's
 * current state. PdfRenderListener, startRender, releaseRenderer, updateForState and the show
 * methods all share renderSession, pageAdapter, renderRequested and renderFailed, and those fields
 * decide which panel is shown. releaseRenderer closes the PdfRenderer on its own thread once the
 * page executor has stopped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.RecyclerViewForScreenshot;
import com.opera.android.custom_views.Shadow;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.utilities.DisplayUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Fragment to save a page as a pdf. */
public final class SaveAsPdfFragment extends SaveAsPdfFragment2 {

    /** Classes implementing this interface can prepare a view with controls for
     * choosing a pdf printing options. */
    public interface PreviewView {
        /** Returns the width available for the preview pages. */
        int getPreviewWidth(Resources resources);

        /** Sets the adapter rendering the pdf pages of the preview. */
        void updatePageAdapter(PdfPageAdapter pageAdapter);

        /** Notifies the PreviewView to update the page count. */
        void setPageCount(int pages);

        /** Returns true if a preview view is attached to the fragment. */
        boolean isAttached();

        /** Returns true if the progress or error panel is currently visible. */
        boolean isShowingPreview();

        /** Sets whether the print button should be enabled. */
        void setPrintEnabled(boolean b);

        /** Shows the progress or error panel. */
        void showPreviewPanel();

        /** Shows the rendered pages. */
        void showPagesPanel();

        /** Inflates the preview part of the controls. */
        CoordinatorLayout inflateLayout(LayoutInflater inflater,
                ViewGroup container);

        /** Sets the visibility of the progress indicator. */
        void setStatusVisibility(int visibility);

        /** Sets the text shown over the preview. */
        void setStatusText(String text);

        /** Drops the references to the inflated views. */
        void destroy();

        /** Returns the inputs of the inflated layout. */
        InputLayoutHolder getInputs();
    }

    /**
     * Equals 0, the job state that updateForState and onStateChanged handle in their case 0.
     */
    public static final int STATE_IDLE = 0;

    /**
     * Created in onCreate only when a job exists. onPdfReady removes it from the job and clears
     * it.
     */
    public PdfRenderListener renderListener;
    /**
     * Non-null while an opened renderer is held. releaseRenderer clears it, and showRenderedPages
     * requires it to be set. onCreateHeader and onStateChanged do not start a render while it is
     * set.
     */
    public RenderSession renderSession;
    public ParcelFileDescriptor pdfDescriptor;
    /**
     * Fixed in the constructor for the fragment's whole lifetime. onDestroyView drops only its
     * views, so the same object is inflated again when a new header is created.
     */
    public final PreviewView previewView;
    /**
     * Built lazily by showRenderedPages and cleared by releaseRenderer and onDestroyView. Its
     * render executor is what releaseRenderer waits on before it closes the renderer.
     */
    public PdfPageAdapter pageAdapter;
    /**
     * Becomes true only in onDestroy. shouldClose returns its negation.
     */
    public boolean started;

    /** True if rendering should be started, but the fragment is not yet
     * started. */
    public boolean renderRequested;

    /** True if rendering the page failed previously. Used to show the proper
     * strings in the preview view. */
    public boolean renderFailed;

    /**
     * The sidebar variant gets print as its primary action (save button) and hide as its secondary
     * one (cancel button); the bottom sheet gets only savePdf.
     */
    public SaveAsPdfFragment(Dispatcher2 dispatcher, BrowserEventSink badgeCounter) {
        // The base class gets the dispatcher and the badge counter first. Then this constructor
        // chooses the preview variant, which cannot change afterwards.
        super(dispatcher, badgeCounter);
        // Tablet form factors and ARC devices get the sidebar, with separate save and cancel
        // buttons. Every other device gets the bottom sheet.
        if (DisplayUtil.isTabletFormFactor() || SystemUtils.isArcDevice()) {
            // The lambda waits until the click to call getContext(), because a fragment being
            // constructed is not yet attached and has no context.
            previewView = new SidebarPreviewView(
                    () -> print(getContext()),
                    SaveAsPdfFragment.this::hide);
        } else {
            // This method reference is bound to this fragment, so the bottom sheet's button saves
            // through the same savePdf that print uses.
            previewView = new BottomSheetPreviewView(
                    /* primaryAction */ this::savePdf);
        }
    }

    /** Registers the render listener when a pdf job exists. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // When no job exists here, no listener is registered. onCreateHeader then falls back to
        // the loading panel.
        super.onCreate(savedInstanceState);

        if (pdfJob != null) {
            // The listener keeps this context and hands it to startRender when state 2 arrives.
            renderListener = new PdfRenderListener(getContext());
            // The listener is added straight to the job's listener list. onPdfReady later takes it
            // out again with removeListener.
            pdfJob.listeners.add(renderListener);
        }
    }

    /**
     * Inflation must come first, because getInputs only returns the holder that inflateLayout
     * creates. After that the four choices are built, the job's attributes seed them, and the
     * panel for the job state is chosen last.
     */
    @Override
    public final void onCreateHeader(LayoutInflater inflater,
            StatusBarDrawingFrameLayout header) {
        // The preview layout is inflated into this container inside the header, and inflateLayout
        // adds it there itself.
        ViewGroup container = header.findViewById(R.id.container);
        View layout = previewView.inflateLayout(inflater, container);
        Context context = layout.getContext();
        // Before inflateLayout has run this holder is null, so this line must stay after the
        // inflation above.
        InputLayoutHolder inputs = previewView.getInputs();
        // One toggles instance is shared by the orientation adapter and the paper-size callback.
        final DefaultToggles toggles = new DefaultToggles();

        // Orientation index 0 is portrait and index 1 is landscape. The selection below uses the
        // same mapping.
        orientationChoice = new Choice<>(inputs.orientationLayout,
                new CallbackAdapter7(this, 11));
        orientationChoice.setLabel(R.string.save_as_pdf_orientation);
        orientationLabels = getStrings(context, R.string.
                        save_as_pdf_orientation_portrait,
                R.string.save_as_pdf_orientation_landscape);
        // Unlike the other choices, orientation gets an adapter built with the shared toggles
        // instead of plain setChoices.
        ArrayAdapter adapter = orientationChoice.createAdapter(orientationLabels, toggles);
        orientationChoice.dropdown.setAdapter(adapter);

        mediaSizeChoice = new Choice<>(inputs.sizeLayout,
                new PaperSizeCallback(this, 6, toggles));
        mediaSizeChoice.setLabel(R.string.save_as_pdf_paper_size);
        // The label array is filled index for index, so label i always describes
        // mediaSizes.get(i). The id match below depends on that.
        final int mediaSizesInc = mediaSizes.size();
        mediaSizeLabels = new CharSequence[mediaSizesInc];
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < mediaSizesInc; i++) {
            // MediaSize.getLabel takes a PackageManager to resolve the size's label.
            mediaSizeLabels[i] = mediaSizes.get(i).getLabel(pm);
        }
        mediaSizeChoice.setChoices(mediaSizeLabels);

        marginChoice = new Choice<>(inputs.marginsLayout,
                new CallbackAdapter7(this, 11));
        marginChoice.setLabel(R.string.save_as_pdf_margins);
        // Margin index 0 is the default margins and index 1 is no margins. The selection below
        // uses the same mapping.
        marginLabels = getStrings(context,
                R.string.save_as_pdf_margins_default,
                R.string.save_as_pdf_margins_none);
        marginChoice.setChoices(marginLabels);

        // The free-text field for page ranges, separate from the all-or-ranges dropdown.
        rangeInput = inputs.extraLayout;
        rangeChoice = new Choice<>(inputs.rangeLayout,
                new PagesCallback(this, 7));
        rangeChoice.setLabel(R.string.save_as_pdf_pages);
        // Index 0 means all pages and index 1 means custom ranges.
        rangeLabels = getStrings(context, R.string.save_as_pdf_pages_all,
                R.string.save_as_pdf_pages_ranges);
        rangeChoice.setChoices(rangeLabels);

        // Reacts to focus changes of the range text field's EditText.
        rangeInput.getEditText().setOnFocusChangeListener(new FocusListener());

        // Only a job provides attributes to seed from. Without one, none of the size, orientation
        // or margin choices is selected.
        if (pdfJob != null) {
            // Configure the selector's initial state based on the job's print attributes
            final PrintAttributes attributes = pdfJob.getPrintAttributes();

            // Sizes are matched by id. The first match is selected, and if the job's size is not
            // in the list, no paper size is selected.
            PrintAttributes.MediaSize size = attributes.getMediaSize();
            for (int i = 0; i < mediaSizes.size(); i++) {
                if (size.getId().equals(mediaSizes.get(i).getId())) {
                    mediaSizeChoice.select(i, mediaSizeLabels[i]);
                    break;
                }
            }

            // A portrait size such as plain A4 gives index 0. Its landscape form reports
            // isPortrait false and gives index 1.
            int orientation = size.isPortrait() ? 0 : 1;
            orientationChoice.select(orientation, orientationLabels[orientation]);

            // Only minimum margins equal to NO_MARGINS select index 1, "none". Any other margins
            // select index 0.
            boolean value = attributes.getMinMargins().equals(
                    PrintAttributes.Margins.NO_MARGINS);
            marginChoice.select(value ? 1 : 0, marginLabels[value ? 1 : 0]);
        }

        // The page range always starts at "all pages", whatever the job held.
        rangeChoice.select(0, rangeLabels[0]);

        if (pdfJob != null) {
            // In state 2, a render starts only if no session exists and none is pending. Otherwise
            // the panels follow the state, for example state 2 with a session shows the rendered
            // pages.
            int state = pdfJob.state;
            if (state == 2 &&
                    renderSession == null && !renderRequested) {
                startRender(getContext());
            } else {
                updateForState(state);
            }
        } else {
            // With no job there is nothing to render, so the loading panel is shown, which also
            // enables the print button.
            showLoading();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // From here on shouldClose returns false, so a render attempt that finishes late does not
        // call close on the destroyed fragment.
        started = true;
        // The renderer is closed on a separate thread, so destruction does not wait for page
        // renders to finish.
        releaseRenderer();
        // The application context is used because the submitted task may run after this fragment
        // is gone.
        Context context = getContext().getApplicationContext();
        settingsStore.submitValue(new PdfRendererProvider(context, 2)).
                buildAndRun(null);

    }

    /** Drops the page adapter and the preview views. */
    @Override
    public final void onDestroyView() {
        // The fragment's renderSession is kept. When the view is recreated, showRenderedPages
        // builds a fresh adapter over the same renderer.
        super.onDestroyView();
        pageAdapter = null;
        // After this, isAttached and hasPreviewView return false, so listener callbacks stop
        // touching the discarded views.
        previewView.destroy();
    }

    @Override
    public final Filter2<PageRange[]> createRangeCallback(PageRange[] range) {
        // Wraps the given page ranges in a RouteHandler filter.
        return new RouteHandler(range, 11);
    }

    /** Disables printing, stops listening to the pdf job and clears the status
     * shown over the preview. */
    @Override
    public final void onPdfReady() {
        // The print button stays disabled until a later show method sets it again.
        previewView.setPrintEnabled(false);
        // The listener is detached before its field is cleared, so no further state changes or
        // errors reach this fragment.
        pdfJob.removeListener(renderListener);
        renderListener = null;
        // The status views are only reset while the progress or error panel is the one showing.
        // The pages panel is left untouched.
        if (previewView.isShowingPreview()) {
            previewView.setStatusText("");
            // INVISIBLE hides the progress indicator but keeps its layout space, so the panel does
            // not shift.
            previewView.setStatusVisibility(View.INVISIBLE);
        }
    }

    /** Marks rendering as requested and starts it in the background. */
    public final void startRender(Context context) {
        // Set before anything is submitted, so a state 2 that arrives while the work runs does not
        // start a second render.
        renderRequested = true;
        SupplierTask task = new SupplierTask(this, 0, context);
        // The SupplierTask goes to the settings store first, the background CallbackAdapter is
        // chained after it, and buildAndRun starts the chain.
        ChainedTask.ChainBuilder chained = settingsStore.submitValue(task);
        chained.chainTo(settingsStore.submitBackground(
                new CallbackAdapter(SaveAsPdfFragment.this, 1)));
        chained.buildAndRun(null);
    }

    /** Returns true if the preview layout is inflated. */
    public final boolean hasPreviewView() {
        // Both variants report views != null, which is false before inflateLayout and after
        // destroy.
        return previewView.isAttached();
    }

    /** Drops the current {@link #renderSession} and detaches the page adapter
     * from the preview. */
    public final void releaseRenderer() {
        // With no session there is nothing to close. In that case pageAdapter is left as it is.
        if (renderSession == null) return;
        final PdfRenderer renderer = renderSession.renderer;
        // The executor is captured before pageAdapter is cleared, so the closing thread can still
        // wait on it.
        final ExecutorService renders = pageAdapter != null ? pageAdapter.renderState.renderExecutor : null;
        if (pageAdapter != null) {
            // shutdownNow interrupts running page renders and drops any that are queued.
            renders.shutdownNow();
            previewView.updatePageAdapter(null);
            pageAdapter = null;
        }
        // Cleared right away, so the next state 2 can start a fresh render while the old renderer
        // is still closing.
        renderSession = null;
        // PdfRenderer refuses to close while a page is open, so it is closed once a render still
        // under way has ended.
        new Thread(() -> {
            // Waits at most one minute. With no adapter, or after a timeout or an interrupt, the
            // renderer is closed anyway.
            try {
                if (renders != null) renders.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException ignored) {
            }
            renderer.close();
        }).start();
    }

    /** The width, height and {@link PdfRenderer} of a PDF manipulated by the
     * preview. */
    public static final class RenderSession {
        /**
         * The page size in pixels that PdfPageAdapter renders each page at.
         */
        public final int width;
        public final int height;
        public final PdfRenderer renderer;

        /**
         * Note the argument order: renderer first, then width and height.
         */
        public RenderSession(PdfRenderer renderer, int width, int height) {
            this.renderer = renderer;
            this.width = width;
            this.height = height;
        }
    }

    /** Listener updating the preview when the {@link PdfJob} state changes. */
    public final class PdfRenderListener extends PdfJob.Listener {
        /**
         * Passed to startRender when a state 2 change has to start rendering.
         */
        public final Context context;

        public PdfRenderListener(Context context) {
            this.context = context;
        }

        /** Starts rendering when the job is ready and no rendering is pending,
         * otherwise updates the preview for the new state. */
        @Override
        public final void onStateChanged(int state) {
            // States 1, 2 and 3 clear renderFailed. States 1 and 0 release the renderer. Only
            // state 2 can start a render.
            switch (state) {
                case 1:
                    renderFailed = false;
                    releaseRenderer();
                    break;
                // With no session and nothing pending, the render starts and the method returns
                // without updating panels, so the current panel stays until the render completes.
                // Otherwise updateForState(2) shows the pages or the loading panel.
                case 2:
                    renderFailed = false;
                    if (renderSession != null || renderRequested) {
                        break;
                    }
                    startRender(context);
                    return;
                case 3:
                    renderFailed = false;
                    break;
                // renderFailed is left as it is here. For example, after onError a state 0
                // releases the renderer and then shows "preview not available" instead of loading.
                case 0:
                    releaseRenderer();
                    break;
            }
            // Panels are only updated while views exist. Between onDestroyView and the next
            // inflation, only the fields change.
            if (hasPreviewView()) {
                updateForState(state);
            }
        }

        @Override
        public final void onError() {
            // The flag is set before anything else, so a later state 0 still shows the preview as
            // unavailable. renderRequested is left unchanged.
            renderFailed = true;
            releaseRenderer();
            if (hasPreviewView()) {
                showPreviewUnavailable();
            }
        }
    }

    /** Updates the preview panels for the given job state. */
    public final void updateForState(int state) {
        // State 0 shows "unavailable" after a failure and loading otherwise. States 1 and 3 show
        // loading. State 2 shows pages when a session exists and loading when a render is pending.
        // Any other value changes nothing.
        switch (state) {
            case 0:
                if (renderFailed) {
                    showPreviewUnavailable();
                } else {
                    showLoading();
                }
                break;
            case 1:
            case 3:
                showLoading();
                break;
            // State 2 with neither a session nor a pending render leaves the panels as they are.
            case 2:
                if (renderSession != null) {
                    showRenderedPages();
                } else if (renderRequested) {
                    showLoading();
                }
                break;
        }
    }

    /** Enables printing and shows the rendered pages, creating or updating the
     * page adapter for the current {@link #renderSession}. */
    public final void showRenderedPages() {
        // Printing is enabled before the pages are shown.
        previewView.setPrintEnabled(true);
        final RenderSession renderSession = this.renderSession;
        // getClass() throws NullPointerException when no session exists. Callers must make sure
        // renderSession is set.
        renderSession.getClass();

        PdfPageAdapter pageAdapter = SaveAsPdfFragment.this.pageAdapter;
        int width = renderSession.width;
        int pageHeight = renderSession.height;
        PdfRenderer renderer = renderSession.renderer;
        // On the first call, the new adapter is stored in the field and handed to the preview in
        // one assignment expression.
        if (pageAdapter == null) {
            pageAdapter = new PdfPageAdapter(renderer, width, pageHeight);
            previewView.updatePageAdapter(
                    SaveAsPdfFragment.this.pageAdapter = pageAdapter);
        } else {
            // A different renderer means a new session after a release. The old executor is
            // stopped, a fresh render state wraps the new renderer, and the whole list is
            // refreshed, because the page count may have changed.
            PdfPageAdapter.PdfRenderState state = pageAdapter.renderState;
            if (state.renderer != renderer) {
                state.renderExecutor.shutdownNow();
                pageAdapter.renderState = new PdfPageAdapter.PdfRenderState(renderer);
                pageAdapter.pageWidth = width;
                pageAdapter.pageHeight = pageHeight;
                pageAdapter.notifyDataSetChanged();
            } else if (pageAdapter.pageWidth != width ||
                    pageAdapter.pageHeight != pageHeight) {
                pageAdapter.pageWidth = width;
                pageAdapter.pageHeight = pageHeight;
                pageAdapter.notifyItemRangeChanged(
                        0, pageAdapter.renderState.pageCount);
            }
        }
        // The switch to the pages panel comes last, once the adapter is current.
        previewView.showPagesPanel();
    }

    /** Shows a message that a preview is not available. Printing stays enabled
     * only while a {@link #pdfJob} exists. */
    public final void showPreviewUnavailable() {
        // For example, with a job the button stays usable for saving even without a preview.
        // Without a job it is disabled.
        previewView.setPrintEnabled(pdfJob != null);
        previewView.setStatusText(getString(R.string.printing_preview_not_available));
        // The progress indicator hides while the "not available" text stays visible.
        previewView.setStatusVisibility(View.INVISIBLE);
        previewView.showPreviewPanel();
    }

    /** Shows the loading indicator and enables printing. */
    public final void showLoading() {
        // Loading always enables printing, even before any job exists.
        previewView.setPrintEnabled(true);
        previewView.setStatusText(getString(R.string.printing_preview_loading));
        previewView.setStatusVisibility(View.VISIBLE);
        previewView.showPreviewPanel();
    }

    /** Utility class to hide and show an expandable sheet. */
    public static final class ExpandableSheet {
        /**
         * One shared decelerate interpolator for both directions of the sheet animation.
         */
        public static final DecelerateInterpolator INTERPOLATOR =
                Interpolators.DECELERATE;
        /**
         * The sheet is the view that moves. The header's height is how far it slides. The chevron
         * shows the direction.
         */
        public final View sheet;
        public final View header;
        public final ChevronToggle chevron;

        /**
         * Read from the header's visibility when the sheet is created. Afterwards it is flipped as
         * soon as collapse or expand starts, not when the animation ends.
         */
        public boolean expanded;

        public ExpandableSheet(LinearLayout sheet, LinearLayout header,
                ChevronToggle icon) {
            this.sheet = sheet;
            this.header = header;
            this.chevron = icon;
            // inflateLayout builds the sheet before it makes the sheet content visible, so this
            // reflects the inflated layout's own visibility.
            this.expanded = header.getVisibility() == View.VISIBLE;
        }

        /** Animates the sheet down by the height of its header view. */
        public final void collapse() {
            // Collapsing an already collapsed sheet does nothing.
            if (!expanded) return;
            // A running chevron animation is cancelled before the icon switches to its toggled,
            // chevron-down state.
            chevron.cancelAnimation();
            chevron.setToggled(true, true);
            // Slides the sheet down by exactly the header's current height over 300 ms, and runs a
            // TaskRunner4 end action when it finishes.
            sheet.animate()
                    .translationY(header.getHeight())
                    .setDuration(300)
                    .setInterpolator(INTERPOLATOR)
                    .withEndAction(new TaskRunner4(this, 17));
            // Set before the animation ends, so a toggle during the slide expands again.
            expanded = false;
        }

        /** The reverse of collapse: the header shows again and the sheet slides back up over it. */
        public final void expand() {
            // Expanding an already expanded sheet does nothing.
            if (expanded) return;
            chevron.cancelAnimation();
            chevron.setToggled(false, true);
            // The header must be visible and the sheet offset first. For example, with a 240 px
            // header the sheet starts at translationY 240 and slides up to 0 over 300 ms.
            header.setVisibility(View.VISIBLE);
            sheet.setTranslationY(header.getHeight());
            sheet.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(INTERPOLATOR);
            expanded = true;
        }

        /** Collapses an expanded sheet, expands a collapsed one (a touch on the sheet's handle). */
        public final void toggle() {
            // Called on each tap of the expand/contract handle, it flips between the two
            // animations.
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        }
    }

    /**
     * Tints a progress bar with the separator color for its track and the accent color for its
     * progress whenever a theme is applied.
     */
    public static final class ProgressBarThemeListener
            implements ViewThemeModifier.ThemeListener {
        public final ProgressBarTinter tinter;

        public ProgressBarThemeListener(ProgressBar progressBar) {
            // The tinter is assigned before the listener is handed to applyTheme, so every
            // callback finds it set.
            this.tinter = new ProgressBarTinter(progressBar);
            ViewUtils.applyTheme(progressBar, this);
        }

        @Override
        public final void onThemeApplied(View themeView) {
            // The colors are resolved from the themed view's own context.
            this.tinter.applyColors(themeView.getContext());
        }
    }

    /** Implementation of {@link PreviewView} showing the inputs of a
     * {@link SaveAsPdfFragment} and its preview in a bottom sheet.
     * Holds the {@link ExpandableSheet} used to collapse the sheet. */
    public static final class BottomSheetPreviewView implements PreviewView {
        /**
         * Null before inflateLayout and after destroy. Most methods below dereference it, so they
         * need an inflated layout.
         */
        public SaveAsPdfBottomSheetBinding views;
        /**
         * The fragment's savePdf, supplied by the constructor.
         */
        public final Runnable primaryAction;
        /**
         * Created in inflateLayout and dropped in destroy, together with the views.
         */
        public ExpandableSheet sheetToggle;
        public InputLayoutHolder inputs;

        public BottomSheetPreviewView(Runnable primaryAction) {
            this.primaryAction = primaryAction;
        }

        @Override
        public final int getPreviewWidth(Resources resources) {
            // Uses the full screen width from the configuration, converted from dp to pixels. It
            // does not read views, so it works even before inflation.
            return ArrayUtils.dpToPixels(
                    resources.getConfiguration().screenWidthDp, resources);
        }

        @Override
        public final void updatePageAdapter(PdfPageAdapter pageAdapter) {
            views.previewPages.setAdapter(pageAdapter);
        }

        @Override
        public final void setPageCount(int p) {
        }

        @Override
        public final boolean isAttached() {
            return views != null;
        }

        @Override
        public final boolean isShowingPreview() {
            // Compares the switcher's current child with the progress/error panel, the other child
            // being the page list.
            return (views.previewSwitcher.getCurrentView() == views.previewProgressOrError);
        }

        @Override
        public final void setPrintEnabled(boolean b) {
            // The floating button is shown or hidden rather than enabled or disabled, so a
            // disabled print button disappears from the sheet.
            if (b) {
                views.saveAsPdfButton.show();
            } else {
                views.saveAsPdfButton.hide();
            }
        }

        @Override
        public final void showPreviewPanel() {
            // A ViewSwitcher holds at most two children, so showNext from the other child always
            // lands here. The guard prevents flipping away when this panel is already showing.
            if (views.previewSwitcher.getCurrentView() != views.previewProgressOrError) {
                views.previewSwitcher.showNext();
            }
        }

        @Override
        public final void showPagesPanel() {
            // Same as showPreviewPanel, but with the page list as the target child.
            if (views.previewSwitcher.getCurrentView() != views.previewPages) {
                views.previewSwitcher.showNext();
            }
        }

        @Override
        public final void destroy() {
            // The inputs holder is kept. Only the views and the sheet toggle are dropped.
            sheetToggle = null;
            views = null;
        }

        /** Inflates the content of the controls for PDF printing and creates a
         * {@link SaveAsPdfFragment2.InputLayoutHolder} using its child
         * views. */
        @Override
        public final CoordinatorLayout inflateLayout(
                LayoutInflater inflater, ViewGroup container) {
            // Inflated without attaching, then added to the container explicitly, so the inflated
            // root itself is what gets returned.
            View result = inflater.inflate(R.layout.save_as_pdf_with_preview,
                    container, false);
            container.addView(result);
            // missingId always holds the id being looked up. Each successful lookup moves it on,
            // so the exception names the first view that is absent.
            int missingId = R.id.bottom_sheet;
            LinearLayout bottomSheet = (LinearLayout) BindingUtils.findChildViewById(result,
                    R.id.bottom_sheet);
            if (bottomSheet != null) {
                missingId = R.id.expand_contract;
                FrameLayout expandContract = (FrameLayout) BindingUtils.findChildViewById(result,
                        R.id.expand_contract);
                if (expandContract != null) {
                    missingId = R.id.expand_contract_icon;
                    StylingImageView expandContractIcon = (StylingImageView) BindingUtils.findChildViewById(
                            result, R.id.expand_contract_icon);
                    if (expandContractIcon != null) {
                        missingId = R.id.margins;
                        View marginsView = BindingUtils.findChildViewById(result, R.id.margins);
                        if (marginsView != null) {
                            // Each included input row is bound to its own InputLayoutBinding.
                            InputLayoutBinding margins = InputLayoutBinding.bind(marginsView);
                            missingId = R.id.orientation;
                            View orientationView = BindingUtils.findChildViewById(result, R.id.orientation);
                            if (orientationView != null) {
                                InputLayoutBinding orientation = InputLayoutBinding.bind(orientationView);
                                missingId = R.id.pages;
                                View pagesView = BindingUtils.findChildViewById(result, R.id.pages);
                                if (pagesView != null) {
                                    InputLayoutBinding pages = InputLayoutBinding.bind(pagesView);
                                    missingId = R.id.pages_ranges_input;
                                    TextInputLayout pagesRangesInput = (TextInputLayout) BindingUtils.findChildViewById(
                                            result, R.id.pages_ranges_input);
                                    if (pagesRangesInput != null) {
                                        missingId = R.id.paper_size;
                                        View paperSizeView = BindingUtils.findChildViewById(result, R.id.paper_size);
                                        if (paperSizeView != null) {
                                            InputLayoutBinding paperSize = InputLayoutBinding.bind(paperSizeView);
                                            missingId = R.id.preview_overlay;
                                            InterceptableFrameLayout previewOverlay = (InterceptableFrameLayout) BindingUtils
                                                    .findChildViewById(result, R.id.preview_overlay);
                                            if (previewOverlay != null) {
                                                missingId = R.id.preview_pages;
                                                RecyclerViewForScreenshot previewPages = (RecyclerViewForScreenshot) BindingUtils
                                                        .findChildViewById(result, R.id.preview_pages);
                                                if (previewPages != null) {
                                                    missingId = R.id.preview_progress;
                                                    ProgressBar previewProgress = (ProgressBar) BindingUtils
                                                            .findChildViewById(result, R.id.preview_progress);
                                                    if (previewProgress != null) {
                                                        missingId = R.id.preview_progress_or_error;
                                                        LinearLayout previewProgressOrError = (LinearLayout) BindingUtils
                                                                .findChildViewById(result, R.id.preview_progress_or_error);
                                                        if (previewProgressOrError != null) {
                                                            missingId = R.id.preview_status;
                                                            StylingTextView previewStatus = (StylingTextView) BindingUtils
                                                                    .findChildViewById(result, R.id.preview_status);
                                                            if (previewStatus != null) {
                                                                missingId = R.id.preview_switcher;
                                                                ViewSwitcher previewSwitcher = (ViewSwitcher) BindingUtils
                                                                        .findChildViewById(result, R.id.preview_switcher);
                                                                if (previewSwitcher != null) {
                                                                    missingId = R.id.save_as_pdf_button;
                                                                    FloatingActionButton saveAsPdfButton = (FloatingActionButton) BindingUtils
                                                                            .findChildViewById(result, R.id.save_as_pdf_button);
                                                                    if (saveAsPdfButton != null) {
                                                                        missingId = R.id.sheet_content;
                                                                        LinearLayout sheetContent = (LinearLayout) BindingUtils
                                                                                .findChildViewById(result, R.id.sheet_content);
                                                                        if (sheetContent != null) {
                                                                            // The layout's root must be a CoordinatorLayout,
                                                                            // otherwise this cast throws ClassCastException.
                                                                            CoordinatorLayout root = (CoordinatorLayout) result;
                                                                            views = new SaveAsPdfBottomSheetBinding(root,
                                                                                    bottomSheet, expandContract,
                                                                                    expandContractIcon, margins,
                                                                                    orientation, pages, pagesRangesInput,
                                                                                    paperSize, previewOverlay,
                                                                                    previewPages, previewProgress,
                                                                                    previewProgressOrError,
                                                                                    previewStatus, previewSwitcher,
                                                                                    saveAsPdfButton, sheetContent);
                                                                            Context context = root.getContext();

                                                                            // Pages scroll vertically in document order.
                                                                            views.previewPages.setLayoutManager(new LinearLayoutManager(
                                                                                    views.previewPages.getContext(), LinearLayoutManager.VERTICAL, false));
                                                                            // Adapter changes do not resize the RecyclerView
                                                                            // itself, which saves relayout passes.
                                                                            views.previewPages.setHasFixedSize(true);
                                                                            // The constructor registers the listener with the
                                                                            // progress bar itself, so this local needs no
                                                                            // further use.
                                                                            ProgressBarThemeListener listener = new ProgressBarThemeListener(
                                                                                    views.previewProgress);

                                                                            // The overlay above the preview hands its touches to
                                                                            // a CallbackDispatcher bound to this view.
                                                                            views.previewOverlay.touchInterceptor =
                                                                                    new CallbackDispatcher(BottomSheetPreviewView.this, 14);

                                                                            views.saveAsPdfButton.setOnClickListener(
                                                                                    new ClickHandler3(BottomSheetPreviewView.this, 2));

                                                                            // The chevron points up in its normal state and down
                                                                            // in its toggled state. Starting untoggled without
                                                                            // animation shows the up arrow.
                                                                            ChevronToggle toggle = new ChevronToggle(
                                                                                    views.expandContractIcon,
                                                                                    new ImageSwitchAnimator.DrawableState(
                                                                                            DrawableUtils2.getDrawable(context,
                                                                                                    R.drawable.ic_material_chevron_up)));
                                                                            toggle.toggledState = new ImageSwitchAnimator.DrawableState(
                                                                                    DrawableUtils2.getDrawable(context,
                                                                                            R.drawable.ic_material_chevron_down));
                                                                            toggle.setToggled(false, false);
                                                                            // The sheet content acts as the header, so
                                                                            // collapsing slides the bottom sheet down by the
                                                                            // content's height.
                                                                            sheetToggle = new ExpandableSheet(
                                                                                    views.bottomSheet, views.sheetContent,
                                                                                    toggle);

                                                                            views.expandContract.setOnClickListener(
                                                                                    new ChangeListenerC(BottomSheetPreviewView.this, 2));

                                                                            // Made visible only after the sheet toggle has read
                                                                            // its visibility.
                                                                            views.sheetContent.setVisibility(View.VISIBLE);

                                                                            TextInputLayout orientationLayout =
                                                                                    views.orientation.inputLayout;
                                                                            TextInputLayout sizeLayout =
                                                                                    views.paperSize.inputLayout;
                                                                            TextInputLayout marginsLayout =
                                                                                    views.margins.inputLayout;
                                                                            TextInputLayout pagesLayout =
                                                                                    views.pages.inputLayout;
                                                                            // The range text field comes straight from the
                                                                            // binding, while the other four rows come from their
                                                                            // bound input rows.
                                                                            TextInputLayout rangeInputLayout = views.pagesRangesInput;
                                                                            // The argument order must match InputLayoutHolder's
                                                                            // size, orientation, margins, pages and range
                                                                            // fields, which onCreateHeader reads.
                                                                            inputs = new InputLayoutHolder(sizeLayout,
                                                                                    orientationLayout, marginsLayout, pagesLayout,
                                                                                    rangeInputLayout);
                                                                            // The same root that was added to the container.
                                                                            return views.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/name of the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    result.getResources().getResourceName(missingId)));
        }

        @Override
        public final InputLayoutHolder getInputs() {
            return inputs;
        }

        @Override
        public final void setStatusVisibility(int visibility) {
            views.previewProgress.setVisibility(visibility);
        }
        @Override
        public final void setStatusText(String text) {
            views.previewStatus.setText(text);
        }
    }

    public static final class SidebarPreviewView implements PreviewView {
        /**
         * Null before inflateLayout and after destroy. Every method except the constructors
         * dereferences it.
         */
        public SaveAsPdfSidebarBinding views;
        public InputLayoutHolder inputs;
        /**
         * Runs the fragment's print, for the save button.
         */
        public final Runnable primaryAction;
        /**
         * Runs the fragment's hide, for the cancel button.
         */
        public final Runnable secondaryAction;

        public SidebarPreviewView(Runnable primaryAction,
                Runnable secondaryAction) {
            this.primaryAction = primaryAction;
            this.secondaryAction = secondaryAction;
        }

        @Override
        public final int getPreviewWidth(Resources resources) {
            // Uses the switcher's laid-out width, which is 0 before layout, unlike the bottom
            // sheet's screen-based width.
            return views.previewSwitcher.getWidth();
        }

        @Override
        public final void updatePageAdapter(PdfPageAdapter pageAdapter) {
            views.previewPages.setAdapter(pageAdapter);
        }

        /** Shows the number of pages. */
        @Override
        public final void setPageCount(int pages) {
            // The plural form is chosen by pages and pages is formatted into it, so 1 and 3 can
            // produce different wording.
            String text = views.root.getResources().getQuantityString(
                    R.plurals.save_as_pdf_page_count,
                    pages, pages);
            views.pageCountText.setText(text);
            // Hidden until a page count is first set.
            views.pageCountText.setVisibility(View.VISIBLE);
        }

        @Override
        public final boolean isAttached() {
            return views != null;
        }

        @Override
        public final boolean isShowingPreview() {
            return (views.previewSwitcher.getCurrentView() == views.previewProgressOrError);
        }

        @Override
        public final void setPrintEnabled(boolean b) {
            // In the sidebar the button stays in place and is only enabled or disabled.
            views.saveAsPdfButton.setEnabled(b);
        }

        @Override
        public final void showPreviewPanel() {
            // Same two-child switching as the bottom sheet's showPreviewPanel.
            if (views.previewSwitcher.getCurrentView() != views.previewProgressOrError) {
                views.previewSwitcher.showNext();
            }
        }

        @Override
        public final void showPagesPanel() {
            if (views.previewSwitcher.getCurrentView() != views.previewPages) {
                views.previewSwitcher.showNext();
            }
        }


        @Override
        public final void destroy() {
            // Only the binding is dropped. The inputs holder stays.
            views = null;
        }

        /** Inflates the content of the controls for PDF printing and creates a
         * {@link SaveAsPdfFragment2.InputLayoutHolder} using its child
         * views. */
        @Override
        public final CoordinatorLayout inflateLayout(LayoutInflater inflater,
                ViewGroup container) {
            // The sidebar layout, with its own cancel button, page count text, spacer and toolbar
            // shadow.
            View result = inflater.inflate(R.layout.save_as_pdf_with_preview_sidebar,
                    container, false);
            container.addView(result);
            // Same missingId tracking as in the bottom sheet, but it starts with the cancel
            // button.
            int missingId = R.id.cancel_button;
            MaterialButton cancelButton = (MaterialButton) BindingUtils.findChildViewById(result,
                    R.id.cancel_button);
            if (cancelButton != null) {
                missingId = R.id.margins;
                View marginsView = BindingUtils.findChildViewById(result, R.id.margins);
                if (marginsView != null) {
                    InputLayoutBinding margins = InputLayoutBinding.bind(marginsView);
                    missingId = R.id.orientation;
                    View orientationView = BindingUtils.findChildViewById(result, R.id.orientation);
                    if (orientationView != null) {
                        InputLayoutBinding orientation = InputLayoutBinding.bind(orientationView);
                        missingId = R.id.page_count_text;
                        StylingTextView pageCountText = (StylingTextView) BindingUtils.findChildViewById(result,
                                R.id.page_count_text);
                        if (pageCountText != null) {
                            missingId = R.id.pages;
                            View pagesView = BindingUtils.findChildViewById(result, R.id.pages);
                            if (pagesView != null) {
                                InputLayoutBinding pages = InputLayoutBinding.bind(pagesView);
                                missingId = R.id.pages_ranges_input;
                                TextInputLayout pagesRangesInput = (TextInputLayout) BindingUtils.findChildViewById(
                                        result, R.id.pages_ranges_input);
                                if (pagesRangesInput != null) {
                                    missingId = R.id.paper_size;
                                    View paperSizeView = BindingUtils.findChildViewById(result, R.id.paper_size);
                                    if (paperSizeView != null) {
                                        InputLayoutBinding paperSize = InputLayoutBinding.bind(paperSizeView);
                                        missingId = R.id.preview_pages;
                                        RecyclerViewForScreenshot previewPages = (RecyclerViewForScreenshot) BindingUtils
                                                .findChildViewById(result, R.id.preview_pages);
                                        if (previewPages != null) {
                                            missingId = R.id.preview_progress;
                                            ProgressBar previewProgress = (ProgressBar) BindingUtils.findChildViewById(
                                                    result, R.id.preview_progress);
                                            if (previewProgress != null) {
                                                missingId = R.id.preview_progress_or_error;
                                                LinearLayout previewProgressOrError = (LinearLayout) BindingUtils
                                                        .findChildViewById(result, R.id.preview_progress_or_error);
                                                if (previewProgressOrError != null) {
                                                    missingId = R.id.preview_status;
                                                    StylingTextView previewStatus = (StylingTextView) BindingUtils
                                                            .findChildViewById(result, R.id.preview_status);
                                                    if (previewStatus != null) {
                                                        missingId = R.id.preview_switcher;
                                                        ViewSwitcher previewSwitcher = (ViewSwitcher) BindingUtils
                                                                .findChildViewById(result, R.id.preview_switcher);
                                                        if (previewSwitcher != null) {
                                                            missingId = R.id.save_as_pdf_button;
                                                            MaterialButton saveAsPdfButton = (MaterialButton) BindingUtils
                                                                    .findChildViewById(result, R.id.save_as_pdf_button);
                                                            if (saveAsPdfButton != null) {
                                                                missingId = R.id.sheet_content;
                                                                LinearLayout sheetContent = (LinearLayout) BindingUtils
                                                                        .findChildViewById(result, R.id.sheet_content);
                                                                if (sheetContent != null) {
                                                                    // The spacer and the toolbar shadow are only
                                                                    // required to exist. The binding below does not take
                                                                    // them.
                                                                    missingId = com.vellatec.R.id.spacer;
                                                                    Space spacer = (Space) BindingUtils.findChildViewById(
                                                                            result, com.vellatec.R.id.spacer);
                                                                    if (spacer != null) {
                                                                        missingId = R.id.toolbar_shadow;
                                                                        Shadow toolbarShadow = (Shadow) BindingUtils
                                                                                .findChildViewById(result, R.id.toolbar_shadow);
                                                                        if (toolbarShadow != null) {
                                                                            // The sidebar root must be a CoordinatorLayout too,
                                                                            // or this cast throws.
                                                                            CoordinatorLayout root = (CoordinatorLayout) result;
                                                                            views = new SaveAsPdfSidebarBinding(root,
                                                                                    cancelButton, margins, orientation,
                                                                                    pageCountText, pages,
                                                                                    pagesRangesInput, paperSize,
                                                                                    previewPages, previewProgress,
                                                                                    previewProgressOrError,
                                                                                    previewStatus, previewSwitcher,
                                                                                    saveAsPdfButton, sheetContent);
                                                                            Context context = root.getContext();

                                                                            views.previewPages.setLayoutManager(new LinearLayoutManager(
                                                                                    views.previewPages.getContext(), LinearLayoutManager.VERTICAL, false));
                                                                            views.previewPages.setHasFixedSize(true);
                                                                            // As in the bottom sheet, the listener registers
                                                                            // itself with the progress bar.
                                                                            ProgressBarThemeListener listener = new ProgressBarThemeListener(
                                                                                    views.previewProgress);

                                                                            // The save and cancel buttons get their own click
                                                                            // listeners, each bound to this sidebar view.
                                                                            views.saveAsPdfButton.setOnClickListener(
                                                                                    new ViewClickHandler(this, 5));
                                                                            views.cancelButton.setOnClickListener(
                                                                                    new ActionClickListener(SidebarPreviewView.this, 5));

                                                                            // The sheet content is always visible, because the
                                                                            // sidebar has no collapsing sheet.
                                                                            views.sheetContent.setVisibility(View.VISIBLE);

                                                                            TextInputLayout orientationLayout =
                                                                                    views.orientation.inputLayout;
                                                                            TextInputLayout sizeLayout =
                                                                                    views.paperSize.inputLayout;
                                                                            TextInputLayout marginsLayout =
                                                                                    views.margins.inputLayout;
                                                                            TextInputLayout pagesLayout =
                                                                                    views.pages.inputLayout;
                                                                            TextInputLayout rangeInputLayout = views.pagesRangesInput;
                                                                            // The argument order must match InputLayoutHolder's
                                                                            // size, orientation, margins, pages and range
                                                                            // fields, which onCreateHeader reads.
                                                                            inputs = new InputLayoutHolder(sizeLayout,
                                                                                    orientationLayout, marginsLayout, pagesLayout,
                                                                                    rangeInputLayout);
                                                                            // Returns the root that was already added to the
                                                                            // container.
                                                                            return views.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required lookup above returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    result.getResources().getResourceName(missingId)));
        }

        @Override
        public final InputLayoutHolder getInputs() {
            return inputs;
        }

        @Override
        public final void setStatusVisibility(int visibility) {
            views.previewProgress.setVisibility(visibility);
        }

        @Override
        public final void setStatusText(String text) {
            views.previewStatus.setText(text);
        }
    }

    /** Closes the page without saving (the sidebar's cancel button). */
    public final void hide() {
        dismiss();
    }

    /** Saves the page as a pdf with the chosen options (the sidebar's save button). */
    public final void print(Context context) {
        // Saves the PDF the same way the bottom sheet's button does.
        savePdf();
    }

    /** The preview file could not be opened: a fragment not yet destroyed must close the attempt. */
    public final boolean shouldClose() {
        // Stays true until onDestroy sets started.
        return !started;
    }

    /** Closes a failed render attempt: nothing is pending and the preview shows as unavailable. */
    public final void close() {
        // Clearing the request lets a later state 2 start a new render. The failure flag makes a
        // state 0 show "unavailable".
        renderRequested = false;
        renderFailed = true;
        releaseRenderer();
        // The panel is only updated while views exist.
        if (hasPreviewView()) {
            showPreviewUnavailable();
        }
    }
}
