/*
 * Settings page for turning a tab into a PDF, built around a PrintJob that the fragment owns until
 * it hands it over. onCreate gets the job for the "tab_id" argument from the activity and listens
 * for it closing. applyPrintSettings turns the chosen size, orientation and margins into
 * PrintAttributes, stores them and restarts or defers the job's layout. savePdf parses the page
 * ranges, passes the job to a PdfSaveSheet through the popup queue and closes the page. Any job
 * still owned is destroyed on failure or in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.print.PageRange;
import android.print.PrintAttributes;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.ui.ViewRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.StringTokenizer;

/** Page containing options for converting current WebPage to PDF document */
public abstract class SaveAsPdfFragment2 extends BaseBrowserFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TaskExecutor settingsStore;
    public final BrowserEventSink printerFactory;

    /**
     * A copy of the size table, so the constructor's sort leaves MediaSizes.SIZES as declared;
     * mediaSizeChoice.selectedIndex indexes this sorted list.
     */
    public final ArrayList<PrintAttributes.MediaSize> mediaSizes =
            new ArrayList<>(Arrays.asList(MediaSizes.SIZES));

    /**
     * Integer.MIN_VALUE means there is no tab; it is also the fallback when the arguments have no
     * "tab_id".
     */
    public int tabId = Integer.MIN_VALUE;

    /**
     * Non-null only while this fragment owns the job. It is cleared when the job is destroyed or
     * handed to the save sheet.
     */
    public PrintJob pdfJob;

    /**
     * Removed before the job is destroyed or handed over, so a later close of the job cannot call
     * back into this fragment.
     */
    public PrintJob.Listener tabCloseListener;

    public CharSequence[] mediaSizeLabels;
    /**
     * The Choice fields are nulled in onDestroyView; refresh checks them before using them.
     */
    public Choice<CharSequence> mediaSizeChoice;
    public CharSequence[] orientationLabels;
    public Choice<CharSequence> orientationChoice;
    public CharSequence[] marginLabels;
    public Choice<CharSequence> marginChoice;
    public CharSequence[] rangeLabels;
    public Choice<CharSequence> rangeChoice;

    /**
     * Read by savePdf only when a range option other than the first is selected.
     */
    public TextInputLayout rangeInput;

    public SaveAsPdfFragment2(Dispatcher2 settingsStore,
                              BrowserEventSink printerFactory) {
        super(createConfig());
        Collections.sort(mediaSizes, new DispatchingComparator(3));
        this.settingsStore = settingsStore;
        this.printerFactory = printerFactory;
    }

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config =
                BaseBrowserFragment.Config.Builder.forLayout(R.layout.save_as_pdf_fragment).config;
        config.titleRes = R.string.menu_save_as_pdf;
        return config;
    }

    /**
     * Resolves each string resource id in the order given into an array of the same length.
     */
    public static CharSequence[] getStrings(Context context, Integer... ids) {
        CharSequence[] result = new CharSequence[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = context.getString(ids[i]);
        }
        return result;
    }

    /**
     * Called right before the print job is handed over to the save sheet.
     */
    public abstract void onPdfReady();

    /**
     * The job is released first, even when the fragment is already detached. The failure message
     * and popping the back stack happen only while the fragment is added.
     */
    public final void onPdfPrepareFailed() {
        if (pdfJob != null) {
            if (tabCloseListener != null) {
                pdfJob.removeListener(tabCloseListener);
                tabCloseListener = null;
            }
            pdfJob.destroy();
            pdfJob = null;
        }
        if (!isAdded()) {
            return;
        }
        BrowserActivity2 activity = (BrowserActivity2) getActivity();
        if (activity != null) {
            ToastRequest request =
                    new ToastRequest(R.string.failed_to_prepare_pdf, 5000);
            activity.uiController.snackbarQueue.enqueue(request);
        }
        getParentFragmentManager().popBackStack();
    }

    public Filter2<PageRange[]> createRangeCallback(PageRange[] allPages) {
        return new DispatchAdapter(allPages, 10);
    }

    @Override
    public final int getNavIconRes(Context cfg) {
        return R.drawable.ic_material_close;
    }

    @Override
    public final int getNavTooltip() {
        return R.string.close_button;
    }

    @Override
    public final int onCreateOptions(ViewRequest window, DelayedAction config) {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle args = getArguments();
        // Returns without a job when there are no arguments or the activity cannot supply print
        // jobs; onResume then reports failure.
        if (args != null && getActivity() instanceof PrintJobProvider) {
            tabId = args.getInt("tab_id", Integer.MIN_VALUE);
            // Stops at a missing tab id, with pdfJob left null for onResume to handle.
            if (tabId == Integer.MIN_VALUE) {
                return;
            }
            pdfJob = ((PrintJobProvider) getActivity()).getPrintJob(tabId);
            if (pdfJob == null) {
                return;
            }
            // When the job reports it has closed, the page treats that as a failed preparation:
            // the job is released, a message is shown and the page is popped.
            tabCloseListener = new PrintJob.Listener() {
                @Override
                public final void onClosed() {
                    onPdfPrepareFailed();
                }
            };
            pdfJob.listeners.addObserver(tabCloseListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a job still owned is destroyed; after savePdf, pdfJob is null and the save sheet is
        // responsible for it.
        if (pdfJob != null) {
            if (tabCloseListener != null) {
                pdfJob.removeListener(tabCloseListener);
                tabCloseListener = null;
            }
            pdfJob.destroy();
            pdfJob = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling the choices with the view makes refresh a no-op until the view is built again.
        mediaSizeChoice = null;
        orientationChoice = null;
        marginChoice = null;
        rangeChoice = null;

        rangeInput = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Catches every early return in onCreate: without a job the page cannot work, so it shows
        // the failure and closes.
        if (pdfJob == null) {
            onPdfPrepareFailed();
        }
    }

    public final void applyPrintSettings() {
        PrintJob pdfJob = this.pdfJob;
        PrintAttributes.MediaSize mediaSize = mediaSizes.get(mediaSizeChoice.selectedIndex);
        // Orientation option 0 is portrait; any other option is landscape.
        PrintAttributes.MediaSize currentSize =
                orientationChoice.selectedIndex == 0
                ? mediaSize.asPortrait()
                : mediaSize.asLandscape();
        PrintAttributes.Margins margins;
        if (marginChoice.selectedIndex == 0) {
            // Pages under one inch in a dimension get no margin in that dimension
            int horizontalMargin = currentSize.getWidthMils() < 1000 ? 0 : PrintJob.MARGIN_MILS;
            int verticalMargin = currentSize.getHeightMils() < 1000 ? 0 : PrintJob.MARGIN_MILS;
            margins = new PrintAttributes.Margins(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin);
        } else {
            margins = PrintAttributes.Margins.NO_MARGINS;
        }

        // Uses a fixed 300 by 300 dpi resolution, with the same string as id and label.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(currentSize)
                .setMinMargins(margins)
                .setResolution(new PrintAttributes.Resolution(
                        "PDF resolution", "PDF resolution", 300, 300))
                .build();

        // Equal attributes change nothing, so choosing the same option again does not restart
        // layout or rewrite preferences.
        if (!attributes.equals(pdfJob.getAttributes())) {
            // Drops the previous layout result so it is not reused with the new attributes.
            pdfJob.lastLayoutTime = 0L;
            pdfJob.layoutResult = null;
            pdfJob.attributes = attributes;
            // Persists the new attributes under these keys; margins are stored per side in mils.
            SharedPreferences preferences = pdfJob.preferences.get();
            PrintAttributes saved = pdfJob.attributes;
            preferences.edit().putString("media_size", saved.getMediaSize().getId())
                    .putBoolean("media_portrait", saved.getMediaSize().isPortrait())
                    .putInt("margin_left", saved.getMinMargins().getLeftMils())
                    .putInt("margin_top", saved.getMinMargins().getTopMils())
                    .putInt("margin_right", saved.getMinMargins().getRightMils())
                    .putInt("margin_bottom", saved.getMinMargins().getBottomMils()).apply();
            // In state 0, layout starts only when a print adapter exists. In state 1, the running
            // layout is cancelled first. In state 3, layout is deferred. Every other state goes
            // straight to startLayout.
            int state = pdfJob.state;
            if (state == 0) {
                if (pdfJob.printAdapter == null) {
                    return;
                }
            } else if (state == 1) {
                pdfJob.pendingLayout = null;
                pdfJob.cancellationSignal.cancel();
                // A cancelled CancellationSignal stays cancelled, so the next operation needs a
                // fresh one.
                pdfJob.cancellationSignal = new CancellationSignal();
            } else if (state == 3) {
                if (pdfJob.relayoutPending) {
                    return;
                }
                PrintJob.PendingWrite pendingWrite = pdfJob.pendingWrite;
                if (pendingWrite != null) {
                    pdfJob.pendingWrite = null;
                    pendingWrite.cancel();
                }
                pdfJob.cancellationSignal.cancel();
                pdfJob.cancellationSignal = new CancellationSignal();
                // Marks a relayout instead of starting one now; a later change while this flag is
                // set returns early without cancelling again.
                pdfJob.relayoutPending = true;
                return;
            }
            pdfJob.startLayout(pdfJob.attributes);
        }
    }

    public final void savePdf() {
        // With no window or no job there is nothing to save, and the page stays open.
        BrowserActivity2 activity = ViewUtils.findOperaWindow(getContext());
        if (activity == null) {
            return;
        }
        if (pdfJob == null) {
            return;
        }

        // Null when the activity is not a BrowserActivity; it is passed to the sheet as is.
        DownloadHandler downloadHandler = activity instanceof BrowserActivity
                ? ((BrowserActivity) activity).downloadHandler : null;

        PageRange[] rangesToSave;
        // Option 0 saves all pages; any other option parses the typed ranges.
        if (rangeChoice.selectedIndex == 0) {
            rangesToSave = new PageRange[]{PageRange.ALL_PAGES};
        } else {
            String pageRangesText = rangeInput.getEditText().getText().toString();

            ArrayList<PageRange> ranges = new ArrayList<>();
            // Delimiters come back as their own tokens, so dashes and commas drive the state
            // machine and the text between them is parsed as page numbers.
            StringTokenizer tokenizer = new StringTokenizer(pageRangesText, "-, \t\n\r\f", true);
            // 0: before a range, 1: after its first page, 2: after the dash, 3: after its last page
            int state = 0;
            int firstPage = 0;
            int lastPage = 0;
            boolean valid = true;
            // For example, "1-3, 5": "1" sets firstPage 0 and state 1; "-" sets state 2; "3" sets
            // lastPage 2 and state 3; "," adds [0,2] and resets to state 0; the space is skipped;
            // "5" sets firstPage 4 and state 1; the end adds [4,4].
            while (valid && tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (token.length() == 1) {
                    char c = token.charAt(0);
                    if (c == '\t' || c == ' ' || c == '\f' || c == '\r') {
                        continue;
                    }
                    if (c == ',') {
                        // A comma closes the current item. After a single page it adds [p,p];
                        // after a full range it adds the range only if it is not reversed. A comma
                        // with nothing before it, such as a leading or doubled comma, invalidates
                        // the input.
                        if (state == 1) {
                            ranges.add(new PageRange(firstPage, firstPage));
                        } else if (state == 3 && lastPage >= firstPage) {
                            ranges.add(new PageRange(firstPage, lastPage));
                        } else {
                            valid = false;
                        }
                        state = 0;
                        continue;
                    }
                    if (c == '-') {
                        // A leading dash means the range starts at page 1: "-4" becomes [0,3].
                        if (state == 0) {
                            firstPage = 0;
                        } else if (state != 1) {
                            valid = false;
                        }
                        state = 2;
                        continue;
                    }
                }
                try {
                    int page = Integer.parseInt(token);
                    // Pages are 1-based in the text and 0-based in PageRange. Zero, a number in
                    // the wrong position or a token that is not an int invalidates the input.
                    if (page > 0 && state == 0) {
                        firstPage = page - 1;
                        state = 1;
                    } else if (page > 0 && state == 2) {
                        lastPage = page - 1;
                        state = 3;
                    } else {
                        valid = false;
                    }
                } catch (NumberFormatException e) {
                    valid = false;
                }
            }
            if (valid) {
                // State 0 at the end: empty or blank text saves all pages, and a trailing comma
                // just ends the list. A dangling dash, as in "5-", runs to Integer.MAX_VALUE,
                // meaning to the last page.
                if (state == 0) {
                    if (ranges.isEmpty()) {
                        ranges.add(PageRange.ALL_PAGES);
                    }
                } else if (state == 1) {
                    ranges.add(new PageRange(firstPage, firstPage));
                } else if (state == 2) {
                    ranges.add(new PageRange(firstPage, Integer.MAX_VALUE));
                } else if (lastPage < firstPage) {
                    valid = false;
                } else {
                    ranges.add(new PageRange(firstPage, lastPage));
                }
            }
            if (valid) {
                // Ranges must come in ascending order
                int previousEnd = 0;
                // Each start must be at least the previous range's end, starting from 0. "3,2"
                // gives [2,2] then [1,1], and 1 < 2 fails. A range may start on the previous
                // range's last page.
                for (PageRange range : ranges) {
                    if (range.getStart() < previousEnd) {
                        valid = false;
                        break;
                    }
                    previousEnd = range.getEnd();
                }
            }
            rangesToSave = valid ? ranges.toArray(new PageRange[0]) : null;

            // On invalid input the field shows the error and the page stays open with the job
            // still owned.
            if (rangesToSave == null) {
                rangeInput.setError(getString(R.string.save_as_pdf_pages_bad_ranges));
                return;
            }
            // Valid input clears any error left from an earlier attempt.
            rangeInput.setError(null);
            rangeInput.setErrorEnabled(false);
        }

        // Runs while this fragment still holds pdfJob, before the handover.
        onPdfReady();

        // Hand over the PrintJob instance to the save sheet, and forget it.
        // The new owner will be responsible to clean up.
        if (tabCloseListener != null) {
            pdfJob.removeListener(tabCloseListener);
            tabCloseListener = null;
        }
        // Nulling the field hands ownership over: onDestroy will no longer destroy the job the
        // sheet now uses.
        PrintJob pdfJob = this.pdfJob;
        this.pdfJob = null;

        // PdfSaveSheet destroys the job itself if it is dismissed before its sheet is created.
        activity.uiController.popupQueue.enqueue(
                new PdfSaveSheet(this, activity, pdfJob, rangesToSave,
                        downloadHandler));

        dismiss();
    }

    /** The paper sizes the page offers (sorted in the constructor). reading: the common ISO and North American sizes. */
    public static final class MediaSizes {
        public static final PrintAttributes.MediaSize[] SIZES = {
                PrintAttributes.MediaSize.ISO_A3,
                PrintAttributes.MediaSize.ISO_A4,
                PrintAttributes.MediaSize.ISO_A5,
                PrintAttributes.MediaSize.ISO_B4,
                PrintAttributes.MediaSize.ISO_B5,
                PrintAttributes.MediaSize.NA_LETTER,
                PrintAttributes.MediaSize.NA_LEGAL,
                PrintAttributes.MediaSize.NA_TABLOID,
        };

        private MediaSizes() {
        }
    }

    public static final class InputLayoutHolder {

        public final TextInputLayout sizeLayout;
        public final TextInputLayout orientationLayout;
        public final TextInputLayout marginsLayout;
        public final TextInputLayout rangeLayout;
        public final TextInputLayout extraLayout;

        public InputLayoutHolder(
                TextInputLayout sizeLayout,
                TextInputLayout orientationLayout,
                TextInputLayout marginsLayout,
                TextInputLayout rangeLayout,
                TextInputLayout extraLayout) {
            this.sizeLayout = sizeLayout;
            this.orientationLayout = orientationLayout;
            this.marginsLayout = marginsLayout;
            this.rangeLayout = rangeLayout;
            this.extraLayout = extraLayout;
        }

    }

    public static final class DefaultToggles implements Choice.Listener {

        public boolean defaultSize = true;
        public boolean defaultMargins = true;

    }


    /** Applies the chosen print settings again, while a job and the view's choices exist (a choice changed). */
    public final void refresh() {
        // The choices are null between onDestroyView and the next view, and pdfJob is null after
        // the handover, so this guard keeps applyPrintSettings from dereferencing them.
        if (pdfJob != null && mediaSizeChoice != null && orientationChoice != null && marginChoice != null) {
            applyPrintSettings();
        }
    }
}
