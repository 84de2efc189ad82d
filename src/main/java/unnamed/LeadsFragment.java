/*
 * Shows an ad lead form in a fragment with a collapsing toolbar. onAttach builds a ToolbarColors,
 * and onViewCreated creates the LeadsPresenter over the content container, wires the submit
 * button's enabled state and click, loads the header image and hooks theme and collapse changes.
 * ToolbarColors swaps the navigation icon between a light and a dark tint, adding a dark circle
 * behind it in the dark case. ThemeChangeListener rebuilds ToolbarColors on each theme change and
 * reapplies the tint from the stored collapse fraction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.browser.operb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.CustomCollapsingToolbarLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.theme.ViewThemeModifier;

public final class LeadsFragment extends BaseBrowserFragment {

    public static final int INITIAL_POSITION = 0;

    public final AdItem leadsData;
    public final LeadsPresenter.SubmitCallback submitCallback;
    public LeadsPresenter presenter;

    public ToolbarColors themeHelper;

    public LeadsFragment(AdItem item, AdxLeadsFlow.Form.Listener callback) {
        super(
                ((BaseBrowserFragment.Config.Builder) null)
                        .forLayout(R.layout.feed_adx_leads_fragment)
                        .config
        );
        this.leadsData = item;
        this.submitCallback = callback;
    }

    @Override
    public void onDismissRequested(final boolean fromBackKey) {
        // The fragment closes before the callback hears of it; onClosed always gets false first,
        // then whether the back key caused the dismissal. Before onViewCreated the presenter is
        // null and no callback runs.
        close();
        if (this.presenter != null) {
            ((AdxLeadsFlow.Form.Listener) this.presenter.callback).onClosed(false, fromBackKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must exist before onViewCreated, which calls applyTint on it.
        this.themeHelper = new ToolbarColors(context);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        ViewGroup container = (ViewGroup) ViewLookup.findView(rootView, R.id.feed_adx_leads_content);
        View submitButton = ViewLookup.findView(rootView, R.id.feed_adx_leads_submit);
        View warningView = ViewLookup.findView(rootView, R.id.feed_adx_leads_warning);

        this.presenter = new LeadsPresenter(container, this.leadsData, this.submitCallback);

        // The button starts disabled and CallbackDispatcher2 becomes the presenter's enable
        // listener. If the presenter already reports submitEnabled, the listener is fired with
        // TRUE at once, which covers the presenter having been enabled before the listener was
        // attached.
        submitButton.setEnabled(false);
        LeadsPresenter leadsPresenter = this.presenter;
        CallbackDispatcher2 enableSubmit = new CallbackDispatcher2(submitButton, 6);
        leadsPresenter.submitEnabledListener = enableSubmit;
        if (leadsPresenter.submitEnabled) {
            enableSubmit.onResult2(Boolean.TRUE);
        }

        // Move the submit button and the warning to the end of the content
        ViewGroup shuffledList = this.presenter.container;
        // removeView must come before addView, since adding a view that still has a parent throws
        // IllegalStateException. After both moves the container ends with the submit button and
        // then the warning.
        shuffledList.removeView(submitButton);
        shuffledList.addView(submitButton);
        ViewGroup shuffledList2 = this.presenter.container;
        shuffledList2.removeView(warningView);
        shuffledList2.addView(warningView);

        submitButton.setOnClickListener(new ActionClickListener(this, 8));

        final ImageView closeOnTop = (ImageView) ViewLookup.findView(rootView, R.id.feed_adx_leads_image);
        // The header image is loaded from the ad's imageUrl at a size worked out from the root
        // view and the image view.
        ArticleViewHolder.loadImageInto(this.leadsData.imageUrl, closeOnTop,
                ViewSize.resolveImageSize(rootView, closeOnTop), null);
        final CustomCollapsingToolbarLayout toolbarLayout = (CustomCollapsingToolbarLayout) ViewLookup.findView(rootView, R.id.feed_adx_leads_toolbar_layout);
        final AppBarLayout appBar = (AppBarLayout) ViewLookup.findView(rootView, R.id.feed_adx_leads_appbar_layout);

        // Start with the dark tint; when the fraction below also picks dark, that second call
        // returns early.
        this.themeHelper.applyTint(true);
        final ThemeChangeListener onThemeChange = new ThemeChangeListener(toolbarLayout);

        // D gets a CompositeListener of kind 7 that holds onThemeChange.
        toolbarLayout.D = new CompositeListener(this, 7, onThemeChange);

        // q is scaled from 0..255 to 0..1, and below 0.5 picks the dark tint. Example: q = 100
        // gives 0.39, dark; q = 200 gives 0.78, light.
        float initialFraction = toolbarLayout.q / 255.0F;
        this.themeHelper.applyTint(initialFraction < 0.5);
        // Stored so that a later theme change reapplies the same light or dark choice.
        onThemeChange.alpha = initialFraction;
        ViewUtils.applyTheme(appBar, onThemeChange);
    }

    /**
     * Reapplies the toolbar scrim and icon tint whenever a theme is applied to the app bar, using
     * the alpha fraction set in onViewCreated.
     */
    public final class ThemeChangeListener implements ViewThemeModifier.ThemeListener {
        public float alpha;
        public final CollapsingToolbarLayout toolbarLayout;

        public ThemeChangeListener(CustomCollapsingToolbarLayout toolbarLayout) {
            this.toolbarLayout = toolbarLayout;
        }

        @Override
        public void onThemeApplied(View view) {
            Context context = view.getContext();
            // toolbarBgColor is taken from the view's current theme, with theme_light_toolbar_bg
            // as the fallback, and becomes the collapsed content scrim.
            int toolbarBgColor = ThemeAttributes2.resolveColor(
                    context,
                    R.attr.toolbarBgColor,
                    R.color.theme_light_toolbar_bg
            );

            this.toolbarLayout.setContentScrim(new ColorDrawable(toolbarBgColor));

            // A new ToolbarColors reads both tints again from the new context; its placeholder
            // currentTint matches neither, so applyTint always re-tints the icon.
            LeadsFragment.this.themeHelper = new ToolbarColors(context);
            LeadsFragment.this.themeHelper.applyTint(this.alpha < 0.5);
        }
    }

    /**
     * Holds the light tint from the given context and the dark tint from the same context themed
     * with AppTheme_Dark, and tracks which one the navigation icon has.
     */
    public final class ToolbarColors {
        /**
         * A placeholder that is never the same object as lightTint or darkTint, so the first
         * applyTint call always runs.
         */
        public ColorStateList currentTint = ColorStateList.valueOf(0);
        public final ColorStateList lightTint;
        public final ColorStateList darkTint;

        public ToolbarColors(Context context) {
            this.lightTint = ThemeColors.getControlNormalColors(context);
            this.darkTint = ThemeColors.getControlNormalColors(
                    new ContextThemeWrapper(context, R.style.AppTheme_Dark)
            );
        }

        public void applyTint(boolean isDark) {
            ColorStateList newTint;
            if (isDark){
                newTint = this.darkTint;
            } else {
                newTint = this.lightTint;
            }
            // Identity check: picking the same tint again skips reloading the icon.
            if (this.currentTint == newTint) {
                return;
            }
            this.currentTint = newTint;
            Toolbar toolbar = LeadsFragment.this.toolbar;
            Context context = toolbar.getContext();

            // The icon is loaded fresh on every change, then tinted, so tints from earlier calls
            // do not pile up.
            Drawable navIcon = DrawableUtils2.loadIcon(context, LeadsFragment.this.getNavIconRes(context));

            DrawableUtils.tintDrawableList(navIcon, this.currentTint);

            // Dark case: a 32 dp circle in black_24, converted to pixels for the current display,
            // is layered under the tinted icon.
            if (isDark) {
                int bgColor = ContextDrawables.COLOR_RESOLVER.getColor(
                        context,
                        R.color.black_24
                );
                navIcon = DrawableUtils.combineLayers(
                        DrawableUtils.createCircle(ArrayUtils.dpToPixels(32.0F, context.getResources()), bgColor),
                        navIcon
                );
            }

            toolbar.setNavigationIcon(navIcon);
        }
    }

    /** The submit button's click: the presenter sends the filled form (ActionClickListener kind 8). */
    public void submit() {
        if (this.presenter != null) {
            this.presenter.submit();
        }
    }
}
