/*
 * Re-applies theme-dependent appearance after a theme change, using one listener class for many
 * screens: actionType decides what target is cast to and which refresh runs. Cases 0 to 8 update a
 * credit-card icon, a download thumbnail, a privacy-monitor icon, news settings views, an
 * accessibility text-size seek bar, a bottom-sheet shape, a tab-gallery toolbar button, a flow
 * page background and an exit dialog's button icon. Every other value treats target as a
 * LocationButtonController. Only the caller keeps actionType and the target's type matched, and a
 * mismatch fails with ClassCastException when the theme is applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import com.browser.operb.R;
import com.opera.android.autofill.CreditCard;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.downloads.DownloadItem;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.downloads.DownloadViewHolder;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.tabui.TabGalleryModeToolbar;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.utilities.DialogHelper;
import com.opera.android.vpn.LocationButtonController;
import com.opera.android.widget.LayoutDirectionSeekBar;
import kotlin.reflect.KProperty;

public final class ActionClickListener3 implements ViewThemeModifier.ThemeListener
{
    /**
     * Selects the branch in onThemeApplied; any value outside 0 to 8 falls to the location-button
     * branch.
     */
    public final int actionType;
    public final Object target;
    
    public ActionClickListener3(final Object target, final int actionType) {
        super();
        this.actionType = actionType;
        this.target = target;
    }
    
    /**
     * Cases 7 and 8 change the given view itself, case 1 takes only its context, and the other
     * cases work on target alone.
     */
    @Override
    public final void onThemeApplied(final View view) {
        final int actionType = this.actionType;
        final Object target = this.target;
        switch (actionType) {
            default: {
                ((LocationButtonController)target).updateIcon();
                return;
            }
            case 8: {
                final ListenerRunnable listener = (ListenerRunnable)target;
                final Context context = view.getContext();
                // Target must be a ListenerRunnable whose target is an ExitBrowserDialog, and
                // view must be a Button. A null icon leaves the button unchanged.
                final Drawable positiveButtonIcon = ((ExitBrowserDialog)listener.target).getPositiveButtonIcon(context);
                if (positiveButtonIcon != null) {
                    // setCompoundDrawables draws a drawable only within its bounds, so the icon is
                    // first sized to a square of the alert_dialog_button_icon_size dimension, e.g.
                    // 24px by 24px when that dimension resolves to 24px.
                    final int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.alert_dialog_button_icon_size);
                    positiveButtonIcon.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                    ((Button)view).setCompoundDrawables(positiveButtonIcon, null, null, null);
                }
                return;
            }
            case 7: {
                final FlowBaseFragment page = (FlowBaseFragment)target;
                // The getClass() call only forces a NullPointerException for a null target before
                // the context is read.
                page.getClass();
                final Context context = view.getContext();
                int defaultColor;
                // The tablet layout resolves surfaceColor24dp from the theme, falling back to
                // surface24_light; otherwise the general surface colour list is used, and in both
                // cases only its default colour is applied.
                if (page.useTabletLayout) {
                    defaultColor = ThemeAttributes.resolveColorStateList(context, R.attr.surfaceColor24dp, R.color.surface24_light).getDefaultColor();
                }
                else {
                    defaultColor = ThemeColors.getSurfaceColors(context).getDefaultColor();
                }
                view.setBackgroundColor(defaultColor);
                return;
            }
            case 6: {
                ((TabGalleryModeToolbar)target).updateNormalButton(true);
                return;
            }
            case 5: {
                ((BottomSheetShapeCallback)target).updateShape();
                return;
            }
            case 4: {
                final AccessibilitySettingsFragment accessibilitySettingsFragment = (AccessibilitySettingsFragment)target;
                final KProperty<Object>[] properties = AccessibilitySettingsFragment.PROPERTIES;
                final LayoutDirectionSeekBar frontScroller = accessibilitySettingsFragment.getBinding().textSizeSeekbar;
                final int accentColor = ThemeColors.getAccentColor(frontScroller.getContext());
                final int resolveColor = ThemeAttributes.resolveColor(frontScroller.getContext(), R.attr.seekBarProgressBackgroundColor, R.color.black_26);
                // Both strokes are 2dp wide, converted to pixels for the seek bar's display, e.g.
                // 6px at a density of 3.
                final int dpToPixels = DisplayUtils.dpToPixels(2.0f, frontScroller.getResources());
                // This stroke uses the seek bar's progress background colour and becomes layer 0,
                // drawn beneath the accent layer.
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(2);
                gradientDrawable.setStroke(dpToPixels, resolveColor);
                final GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(2);
                gradientDrawable2.setStroke(dpToPixels, accentColor);
                // The state list shows a transparent ColorDrawable for the states in its first
                // entry and the clipped accent stroke for all other states.
                final StateListDrawable stateListDrawable = new StateListDrawable();
                // Order matters: StateListDrawable uses the first entry whose states match, and
                // the empty set added next matches every state, so adding that one first would
                // hide this entry.
                stateListDrawable.addState(new int[] { -16842910 }, (Drawable)new ColorDrawable(0));
                // ClipDrawable reveals the accent stroke in proportion to its drawable level, from
                // none at level 0 to all of it at 10000.
                stateListDrawable.addState(new int[0], (Drawable)new ClipDrawable((Drawable)gradientDrawable2, 3, 1));
                final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { (Drawable)gradientDrawable, (Drawable)stateListDrawable });
                // ProgressBar finds the layers of a LayerDrawable by id, so these two ids decide
                // which layer it treats as which.
                layerDrawable.setId(0, 16908288);
                layerDrawable.setId(1, 16908301);
                frontScroller.setProgressDrawable((Drawable)layerDrawable);
                return;
            }
            case 3: {
                ((NewsSettingsFragment)target).updateThemedViews();
                return;
            }
            case 2: {
                final PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment)target;
                final int default_INT = PrivacyMonitorFragment.DEFAULT_INT;
                privacyMonitorFragment.updateIcon();
                return;
            }
            case 1: {
                final DownloadViewHolder downloadViewHolder = (DownloadViewHolder)target;
                final com.opera.android.downloads.DownloadItem2 download = downloadViewHolder.download;
                // A holder with no bound download is left unchanged.
                if (download != null) {
                    final DownloadUtils.FileType type = DownloadUtils.typeOf(download);
                    // Only GENERIC downloads get their thumbnail reset to the type's icon tinted
                    // for the new theme; other types keep their current thumbnail.
                    if (type == DownloadUtils.FileType.GENERIC) {
                        final Context context2 = view.getContext();
                        downloadViewHolder.setThumbnail(context2, type, type.getTintedIcon(context2));
                    }
                }
                return;
            }
            case 0: {
                final CreditCardAdapter.CardHolder cardHolder = (CreditCardAdapter.CardHolder)target;
                final CreditCard card = cardHolder.card;
                // A holder without a card is left unchanged.
                if (card != null) {
                    final StylingImageView stylingImageView = cardHolder.binding.icon;
                    final Context context3 = cardHolder.itemView.getContext();
                    final int resolveIconRes = CardIconUtils.resolveIconRes(context3, card.network);
                    int resolveIconRes2;
                    // 0 is never a valid resource id, so when no icon resolves for this network
                    // the icon for network value 5 is used instead.
                    if ((resolveIconRes2 = resolveIconRes) == 0) {
                        resolveIconRes2 = CardIconUtils.resolveIconRes(context3, 5);
                    }
                    stylingImageView.setImageResource(resolveIconRes2);
                }
                return;
            }
        }
    }
}
