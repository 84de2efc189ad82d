/*
 * Shows a sheet listing shortcut options from WindowUrlGuide2, with a check mark on each one in
 * its enabled set. SheetFactory picks the host: on ARC devices it is a popup anchored to a view
 * and the title is hidden, and otherwise it is a bottom sheet dialog. createView checks that the
 * required views exist, then inflates one row per available option that has a handler. Tapping a
 * row flips that option in the model's enabled set, closes the sheet and calls the dismiss
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.browser.operb.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.ArrayList;

public final class ShortcutSheet extends SheetPresenter {
    public final DismissListener listener;
    public final WindowUrlGuide2 model;
    /**
     * Set by createView and read by the row-building loop after it.
     */
    public OptionsHolder options;
    /**
     * Passed from the factory's isHostSheet flag; true hides the title.
     */
    public final boolean hideTitle;

    public interface DismissListener {
        void onDismiss();
    }

    public final class OptionsHolder {
        public final LayoutInflater inflater;
        public final ViewGroup container;

        public OptionsHolder(LayoutInflater inflater, LinearLayout linearLayout) {
            this.inflater = inflater;
            this.container = linearLayout;
        }
    }

    public static final class SheetFactory extends SheetPresenter.SheetFactory {
        public final WindowUrlGuide2 model;
        public final DismissListener listener;
        /**
         * createSheetHost sets this, so it must run before createSheet or the sheet is built with
         * the title shown.
         */
        public boolean isHostSheet;
        public final View anchorView;

        public SheetFactory(WindowUrlGuide2 settings, DismissListener dismissListener, View view) {
            this.model = settings;
            this.listener = dismissListener;
            this.anchorView = view;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            return new ShortcutSheet(sheetHost, this.model, this.listener, this.isHostSheet);
        }

        @Override
        public final SheetHost createSheetHost(Context context) {
            if (SystemUtils.isArcDevice()) {
                this.isHostSheet = true;
                // The popup is anchored to the view given to the factory, with default anchoring
                // on the other side.
                return new PopupSheetHost(context, PopupAnchor.DEFAULT, PopupAnchor.forView(this.anchorView));
            }
            return new SheetDialog(context);
        }
    }

    public static final class SheetCallback extends BottomSheetShapeCallback {
        public final SheetDialog sheet;

        public SheetCallback(SheetDialog sheetDialog, Dialog dialog, View view) {
            super(dialog, view);
            this.sheet = sheetDialog;
        }

        @Override
        public final void onStateChanged(View view, int i) {
            // 5 is BottomSheetBehavior.STATE_HIDDEN; the reason is set before dismiss so the host
            // can see why the sheet closed.
            if (i == 5) {
                SheetDialog sheetDialog = this.sheet;
                sheetDialog.dismissReason = UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION;
                sheetDialog.dialog.dismiss();
            }
        }
    }

    public static final class SheetDialog extends BottomSheetDialogHost {
        public SheetDialog(Context context) {
            super(ThemeAttributes2.resolveResourceId(context, R.attr.bottomSheetDialogThemeOpaqueNavbar, 0), context, true);
        }

        @Override
        public final BottomSheetBehavior createBehavior(ViewGroup viewGroup) {
            BottomSheetBehavior x = BottomSheetBehavior.from(viewGroup);
            // The peek height is 5.83 times the 48 dp value, truncated to int; if dpToPixels
            // returns 96.0 the peek is 559 pixels.
            x.setPeekHeight((int) (ArrayUtils.dpToPixels(48.0f, viewGroup.getResources()) * 5.83f));
            x.setHideableInternal(false);
            x.setSkipCollapsed(true);
            // 4 is STATE_COLLAPSED, so the sheet opens at the peek height, while skipCollapsed
            // lets a drag down go past the collapsed state.
            x.setState(4);
            SheetCallback callBack = new SheetCallback(this, this.dialog, this.dialog.findViewById(R.id.design_bottom_sheet));
            // The callbacks are cleared first so that this SheetCallback is the only one.
            x.setBottomSheetCallback(callBack);
            return x;
        }
    }

    public ShortcutSheet(SheetHost sheetHost, WindowUrlGuide2 settings, DismissListener dismissListener, boolean z) {
        super(sheetHost);
        this.listener = dismissListener;
        this.model = settings;
        this.hideTitle = z;
    }

    @Override
    public final View createView(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.shortcut_sheet, (ViewGroup) null, false);
        // i follows the view being checked, so the exception names the first missing id:
        // dialog_section, then options_layout, then title.
        int i = R.id.dialog_section;
        if (((NestedScrollView) MiscUtils.findView(inflate, R.id.dialog_section)) != null) {
            i = R.id.options_layout;
            LinearLayout linearLayout = (LinearLayout) MiscUtils.findView(inflate, R.id.options_layout);
            if (linearLayout != null) {
                // The inflated root is expected to be a LayoutDirectionFrameLayout and is what the
                // method returns.
                LayoutDirectionFrameLayout layoutDirectionFrameLayout = (LayoutDirectionFrameLayout) inflate;
                StylingTextView stylingTextView = (StylingTextView) MiscUtils.findView(inflate, com.vellatec.R.id.title);
                if (stylingTextView != null) {
                    this.options = new OptionsHolder(from, linearLayout);
                    if (this.hideTitle) {
                        stylingTextView.setVisibility(View.GONE);
                    } else {
                        stylingTextView.setText(R.string.shortcut_button_in_address_bar);
                    }
                    WindowUrlGuide2 settings = this.model;
                    for (ReloadReason reloadReason : settings.available()) {
                        OptionsHolder optionsHolder = this.options;
                        boolean contains = settings.enabled.contains(reloadReason);
                        optionsHolder.getClass();
                        // Options without a handler get no row.
                        if (reloadReason.handler != null) {
                            com.opera.android.PageMenuController.MenuItemSpec display = com.opera.android.PageMenuController.createMenuItemSpec(reloadReason);
                            // The row is inflated with the container as parent only for layout
                            // parameters, then added to it explicitly.
                            View inflate2 = optionsHolder.inflater.inflate(R.layout.settings_sheet_option, optionsHolder.container, false);
                            optionsHolder.container.addView(inflate2);
                            StylingImageView stylingImageView = (StylingImageView) ViewFinder.require(inflate2, com.vellatec.R.id.icon);
                            stylingImageView.setImageResource(display.iconRes);
                            ThemeTintListener tintListener = new ThemeTintListener(stylingImageView, 1);
                            ViewUtils.applyTheme(stylingImageView, tintListener);
                            // The listener is run once at once so the icon has its tint before any
                            // theme change occurs.
                            tintListener.onThemeChanged(stylingImageView);
                            ((TextView) ViewFinder.require(inflate2, com.vellatec.R.id.title)).setText(display.titleRes);
                            // INVISIBLE rather than GONE keeps the check's space, so rows line up
                            // whether checked or not.
                            inflate2.findViewById(R.id.check).setVisibility(contains ? View.VISIBLE : View.INVISIBLE);
                            // The enabled state is captured when the row is built, not reread at
                            // click time.
                            inflate2.setOnClickListener(new ClickListenerWrapper(new OptionClickHandler(optionsHolder, contains, reloadReason)));
                        }
                    }
                    return layoutDirectionFrameLayout;
                }
                i = com.vellatec.R.id.title;
            }
        }
        // Reached only when a required view is missing; getResourceName gives the readable id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * A shortcut row's click: the option is turned off when it was on and on when it was off,
     * then the sheet closes and its listener is told.
     */
    public final class OptionClickHandler implements View.OnClickListener {
        /**
         * Kept with the row but not read by onClick.
         */
        public final OptionsHolder holder;
        public final boolean enabled;
        public final ReloadReason option;

        public OptionClickHandler(OptionsHolder holder, boolean enabled, ReloadReason option) {
            this.holder = holder;
            this.enabled = enabled;
            this.option = option;
        }

        @Override
        public void onClick(View view) {
            if (enabled) {
                // Removing an option turns it off, adding turns it on; the flag is the state when
                // the row was built.
                model.enabled.remove(option);
            } else {
                model.enabled.add(option);
            }
            dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            // The dismiss listener may be null, in which case only the sheet closes.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
