/*
 * Runs a theme refresh, chosen by kind, on the object held in target each time a theme is applied
 * to a view. The constructor pairs a kind with a target, and onThemeApplied casts target to the
 * type that kind expects, so a mismatched pair fails with a ClassCastException only when a theme
 * is applied. Each case recolours or reloads drawables that depend on the theme, and most then ask
 * the affected views to redraw.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.bar.ButtonManager;
import com.opera.android.bar.ButtonState;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.custom_views.OperaActionMenuItemView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.flow.MyFlowMessageRoot;
import com.opera.android.tabui.TabGalleryController;
import com.opera.android.tabui.TabGallery;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.vpn.VpnInformationDialog;

import androidx.core.graphics.drawable.DrawableCompat;

public final class ClickListenerA implements ViewThemeModifier.ThemeListener {
    /**
     * Selects the switch branch and must match target's runtime type, because each case casts
     * target without checking it.
     */
    public final int kind;
    /**
     * Object whose theme-dependent state is refreshed; its expected type depends on kind.
     */
    public final Object target;

    public ClickListenerA(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 0: {
                BaseBrowserFragment fragment = (BaseBrowserFragment) target;
                // One tint list, resolved from the toolbar's context, is shared by every menu icon
                // and by the overflow icon below.
                ColorStateList tint = ThemeColors.getIconTint(fragment.toolbar.getContext());
                MenuBuilder menu = (MenuBuilder) fragment.toolbar.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    Drawable icon = item.getIcon();
                    if (icon != null) {
                        // mutate gives this icon its own drawable state, so tinting it does not
                        // recolour other users of the same drawable resource.
                        icon.mutate();
                        TintUtils.setTintList(icon, tint);
                        item.setIcon(icon);
                    }
                }
                Toolbar toolbar = fragment.toolbar;
                // getMenu makes sure the menu view exists before its overflow icon is read.
                toolbar.getMenu();
                // The overflow icon may be null, and the tint call then receives null.
                DrawableCompat.setTintList(toolbar.getOverflowIcon(), tint);
                return;
            }
            case 1: {
                OmniBoxController controller = (OmniBoxController) target;
                ButtonManager manager = controller.buttonManager;
                // Each button state is refreshed against manager.host before the OmniButtonView
                // descendants of view are visited.
                for (ButtonState button : manager.buttons.values()) {
                    button.refresh(manager.host);
                }
                ViewUtils.visitViews(view, OmniButtonView.class, new ViewVisitor(10));
                return;
            }
            case 2: {
                AnchorItem s = (AnchorItem) target;
                Context context = s.anchor.getContext();
                // The binder is given the anchor's context, not the context of the themed view
                // passed in.
                s.binder.bind(context);
                return;
            }
            case 3:
                ((BottomIndicatorButton) target).updateIndicatorTint();
                return;
            case 4:
                ((OperaActionMenuItemView) target).updateIcon(view);
                return;
            case 5: {
                MyFlowMessageRoot root = (MyFlowMessageRoot) target;
                // All five drawables are resolved again from the current theme attributes of
                // root's context, replacing the previous ones.
                root.outgoingBackground = ThemeAttributes2.resolveDrawable(root.getContext(), R.attr.flowMessageOutgoingBackground);
                root.outgoingForeground = ThemeAttributes2.resolveDrawable(root.getContext(), R.attr.flowMessageOutgoingForeground);
                root.incomingForeground = ThemeAttributes2.resolveDrawable(root.getContext(), R.attr.flowMessageIncomingForeground);
                root.welcomeBackground = ThemeAttributes2.resolveDrawable(root.getContext(), R.attr.flowMessageWelcomeBackground);
                root.welcomeForeground = ThemeAttributes2.resolveDrawable(root.getContext(), R.attr.flowMessageWelcomeForeground);
                // Root is registered as callback on each new drawable so that they can request
                // redraws of root; this has to follow the reassignments above, because the old
                // drawables have been replaced.
                root.outgoingBackground.setCallback(root);
                root.outgoingForeground.setCallback(root);
                root.incomingForeground.setCallback(root);
                root.welcomeBackground.setCallback(root);
                root.welcomeForeground.setCallback(root);
                // updateDrawables runs only after all five fields hold the new drawables with
                // their callbacks set, and invalidate then forces a redraw with them.
                root.updateDrawables();
                root.invalidate();
                return;
            }
            case 6: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                ((StylingImageView) view).setImageDrawable(fragment.createIcon(view.getContext()));
                return;
            }
            case 7: {
                SecuritySettingsFragment fragment = (SecuritySettingsFragment) target;
                // The illustration is resolved from the themed view's context and placed in the
                // fragment's binding.
                PrivacySettingsBinding binding = fragment.getBinding();
                Drawable drawable = ThemeAttributes2.resolveDrawable(view.getContext(), R.attr.privacySettingsIllustration);
                binding.illustration.setImageDrawable(drawable);
                return;
            }
            case 8:
                ((GradientDrawableHolder) target).drawable.setColor(ThemeColors.getAccentTint(view.getContext()).getDefaultColor());
                return;
            case 9: {
                TabGalleryController controller = (TabGalleryController) target;
                Context context = controller.rootView.getContext();
                TabGallery tabManager = controller.manager;
                // The renderer's theme is updated before the grid is invalidated, so the redraw
                // uses the new theme; the header, footer and overlay then update themselves.
                tabManager.renderer.updateTheme(context);
                tabManager.tabGrid.invalidate(true);
                controller.header.updateTheme();
                controller.footer.updateTheme();
                controller.overlay.updateTheme();
                return;
            }
            case 10: {
                TabGallery tabManager = (TabGallery) target;
                // A render is requested only while state equals 2; in any other state nothing is
                // redrawn here.
                if (tabManager.state == 2) {
                    tabManager.surfaceView.requestRender();
                }
                return;
            }
            // Any kind not matched above, including values above 10 or below 0, is treated as a
            // VPN dialog.
            default:
                ((VpnInformationDialog) target).refreshState();
        }
    }
}
