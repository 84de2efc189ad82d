/*
 * Confirmation dialog shown before a config bundle is applied: it supplies title, message, icon,
 * button labels and theme, and builds a content view that lists as bullets each settings area the
 * bundle touches. A positive click locks the dialog, sets positiveClicked and passes the dialog to
 * the listener's onAction. When the dialog finishes, onFinished reports an outcome level with the
 * bundle id to the tracker. It then calls onCancel only if no positive click happened, so
 * positiveClicked is the state that links the two callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.utilities.DialogHelper;

import java.util.ArrayList;

public final class ConfigBundleConfirmationDialog extends AlertIconModel {
    public final ConfigBundles.Bundle config;
    public final ConfirmListener listener;
    /**
     * Written only by onPositiveButtonClicked; onFinished reads it to pick the reported level and
     * to decide whether to call onCancel.
     */
    public boolean positiveClicked;
    public final BrowserEventSink tracker;

    public ConfigBundleConfirmationDialog(ConfigBundles.Bundle config, BrowserEventSink tracker, ConfigBundleApplier.DialogListener listener) {
        super(1);
        this.config = config;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.apply_button);
    }

    @Override
    public int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert_RaisedPositiveButton;
    }

    @Override
    public void onShowDialog(AlertDialog dialog) {
        super.onShowDialog(dialog);
        // Button -1 is DialogInterface.BUTTON_POSITIVE; the listener is set after
        // super.onShowDialog, so this handler is the one the button keeps.
        dialog.getButton(-1).setOnClickListener(new DialogClickListener(this, 1, dialog));
    }

    @Override
    public CharSequence getMessage(Context context) {
        return context.getText(R.string.config_bundle_confirmation_dialog_message);
    }

    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent and without attaching; the root must be a LinearLayout because
        // bullets are added to it below.
        View viewInflate = layoutInflater.inflate(R.layout.config_bundle_confirmation_dialog_content, (ViewGroup) null, false);
        if (viewInflate != null) {
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            ConfigBundles.Bundle bundle = this.config;
            Iterable<ResultData> settings = bundle.settings;
            // Presized with IterableUtils.sizeOrDefault, which falls back to 10.
            ArrayList<Section> mapped = new ArrayList<>(IterableUtils.sizeOrDefault(settings, 10));
            for (ResultData resultData : settings) {
                // START_PAGE is the default, so a LiveScores entry whose enabled flag is false
                // still maps to START_PAGE rather than LIVE_SCORES.
                Section sectionFrom = Section.START_PAGE;
                if (resultData instanceof ResultData.ThemeAccent || resultData instanceof ResultData.AppTheme) {
                    sectionFrom = Section.COLOR_THEME;
                } else if (resultData instanceof ResultData.LiveScores) {
                    if (((ResultData.LiveScores) resultData).enabled) {
                        sectionFrom = Section.LIVE_SCORES;
                    }
                } else {
                    // Categories is the last accepted kind; any other ResultData subtype throws
                    // NoWhenBranchMatchedException and aborts building the view.
                    if (!(resultData instanceof ResultData.Categories)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    sectionFrom = Section.NEWS_FEED;
                }
                mapped.add(sectionFrom);
            }
            // Copies the mapped list, then appends sections that come from bundle flags and the
            // wallpaper list rather than from individual settings.
            ArrayList<Section> sections = new ArrayList<>(mapped);
            if (bundle.hasSpeedDials) {
                sections.add(Section.SPEED_DIALS);
            }
            if (!bundle.wallpapers.isEmpty()) {
                sections.add(Section.WALLPAPER);
            }
            if (bundle.hasStartPage) {
                sections.add(Section.START_PAGE);
            }
            // Sorted by declaration order, duplicates dropped
            for (Section section : (Iterable<Section>) CollectionOps.toList(CollectionOps.toMutableSet(CollectionOps.sortedWith(sections, new SectionComparator<>())))) {
                String title = context.getString(section.titleRes);
                View viewInflate2 = layoutInflater.inflate(R.layout.bullet_text_item, (ViewGroup) null, false);
                // Each bullet row is its own inflation of bullet_text_item; a row lacking the text
                // view fails with a NullPointerException naming the missing resource.
                TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate2, com.vellatec.R.id.text);
                if (textView != null) {
                    LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
                    textView.setText(title);
                    linearLayout.addView(linearLayout2);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(com.vellatec.R.id.text)));
                }
            }
            return linearLayout;
        }
        // A null inflation result fails here with NullPointerException.
        throw new NullPointerException("rootfusrodah");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.config_bundle_confirmation_dialog_title);
    }

    @Override
    public Integer getPriority() {
        return 4;
    }

    @Override
    public void onFinished(com.opera.android.ui.UiRequest.DialogRequest.DismissReason dismissReason) {
        Level4 level4;
        // Ordinal 0 maps to LOW after a positive click and to MEDIUM otherwise; ordinal 1 maps to
        // HIGH; any other ordinal throws NoWhenBranchMatchedException before the tracker or the
        // listener is called.
        int ordinal = dismissReason.ordinal();
        if (ordinal == 0) {
            level4 = this.positiveClicked ? Level4.LOW : Level4.MEDIUM;
        } else {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            level4 = Level4.HIGH;
        }
        this.tracker.onBrowseTitle(level4, this.config.id);
        // Skipped after a positive click, so a bundle the user chose to apply never also receives
        // onCancel.
        if (!this.positiveClicked) {
            this.listener.onCancel();
        }
    }

    @Override
    public void onPositiveButtonClicked(AlertDialog dialog) {
        // The dialog is locked before the listener is told. With back or outside dismissal blocked
        // and button -2 (DialogInterface.BUTTON_NEGATIVE) disabled, the user can't cancel while
        // the bundle is applied.
        dialog.setCancelable(false);
        DialogHelper.showProgressSpinner(dialog, false);
        dialog.getButton(-2).setEnabled(false);
        // Set before onAction so that a finish triggered from the listener already counts as a
        // positive click.
        this.positiveClicked = true;
        this.mDismissReason = com.opera.android.ui.UiRequest.DialogRequest.DismissReason.USER_INTERACTION;
        // The listener receives the dialog wrapped in a DispatchAdapter2; closing it is left to
        // the listener.
        this.listener.onAction(new DispatchAdapter2(dialog, 9));
    }

    @Override
    public Integer getIcon() {
        return Integer.valueOf(R.drawable.ic_material_appearance);
    }

    /**
     * Declaration order is the display order, because SectionComparator sorts by ordinal; titleRes
     * is the string shown as the bullet text.
     */
    public enum Section {
        COLOR_THEME(R.string.color_theme_setting_list_item),
        WALLPAPER(R.string.wallpaper_title),
        START_PAGE(R.string.settings_start_page),
        SPEED_DIALS(R.string.speed_dial_setting_list_item),
        LIVE_SCORES(R.string.live_scores),
        NEWS_FEED(R.string.newsfeed_setting_list_item);

        public final int titleRes;

        Section(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /**
     * onAction follows a positive click; onCancel comes from onFinished when no positive click
     * occurred.
     */
    public interface ConfirmListener {
        void onAction(DispatchAdapter2 dispatchAdapter2);

        void onCancel();
    }

    public interface DialogMarker {
    }
}
