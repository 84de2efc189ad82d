/*
 * Fades a collapsing header's toolbar between two looks using one fraction from 0 to 1. The
 * fraction sets the toolbar background alpha, the status bar alpha and colour, and blended icon
 * and text tints on the toolbar's children. A short ValueAnimator feeds that fraction frame by
 * frame, and its direction depends on reversed. applyBackground skips the animation and jumps
 * straight to the end state. The constructor collects the toolbar children once, listens to header
 * offset changes and applies the theme colours immediately.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.CollapsingToolbarHeader;
import com.opera.android.settings.AutofillActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.graphics.drawable.DrawableCompat;

public final class CollapsingToolbarTint {
    public final ValueAnimator animator;
    public final View headerContainer;
    public final Toolbar toolbar;
    public final View statusBar;
    public final TintTarget settings;
    public int startIconTint;
    public int endIconTint;
    public Drawable background;
    /**
     * Toolbar children are captured once in the constructor, so views added to the toolbar later
     * are never tinted.
     */
    public final ArrayList<View> views = new ArrayList();
    public int startColor;
    public int endColor;
    public int iconColor;
    public int titleColor;


    /**
     * When false, animation frames use 1 minus the fraction, so the tint falls from full to none.
     * When true, it rises from none to full.
     */
    public boolean reversed;
    public boolean animating;

    /**
     * Starts true. Together with reversed, it decides whether applyBackground sets the tint to
     * full (1) or to none (0).
     */
    public boolean expanded = true;

    public CollapsingToolbarTint(CollapsingToolbarHeader collapsingToolbarHeader, Toolbar toolbar, View statusBar, AutofillActionListener settings) {
        this.headerContainer = collapsingToolbarHeader.findViewById(com.browser.operb.R.id.header_container);
        this.toolbar = toolbar;
        this.statusBar = statusBar;
        this.settings = settings;
        toolbar.getContext();
        for(int i = 0; i < this.toolbar.getChildCount(); ++i) {
            this.views.add(this.toolbar.getChildAt(i));
        }

        collapsingToolbarHeader.addOnOffsetChangedListener(new HeaderScrollListener(this));
        // Produces a 0 to 1 fraction over 100 ms. AnimationListener turns each frame into a tint
        // level.
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.animator.setDuration(100L);
        this.animator.setInterpolator(Interpolators.STANDARD);
        this.animator.addUpdateListener(new AnimationListener());
        ToolbarColorUpdater listener = new ToolbarColorUpdater(this, 12);
        ViewUtils.applyTheme(this.toolbar, listener);
        // The updater is run once right away as well as registered, so the colours are set before
        // any theme change arrives.
        listener.update(this.toolbar);
        ThemeViewUpdater2 viewUpdater = new ThemeViewUpdater2(this, 10);
        ViewUtils.applyTheme(collapsingToolbarHeader, viewUpdater);
        viewUpdater.apply(collapsingToolbarHeader);
    }

    public final void applyBackground() {
        // Example: expanded false and reversed false make active false, giving fraction 0, which
        // hides the toolbar background and the status bar.
        boolean active = this.expanded || this.reversed;
        // Only in the active case is a running animation cancelled, so its later frames cannot
        // overwrite the full tint. In the other case it keeps running.
        if(active && this.animator.isRunning()) {
            this.animator.cancel();
        }

        this.headerContainer.setBackground(this.background);
        this.updateTint(active ? 1.0F : 0.0F);
        this.animating = false;
    }

    public final void updateTint(float fraction) {
        // Fraction maps to alpha 0 to 255, so 0.5 gives (int) 127.5 = 127. mutate keeps the alpha
        // change off other drawables that share the same state.
        this.toolbar.getBackground().mutate().setAlpha((int)(255.0F * fraction));
        this.statusBar.setAlpha(fraction);
        // Each colour pair is blended by the same fraction that sets the alphas, so colours and
        // transparency move together.
        int backgroundColor = CommonUtils.interpolateColor(fraction, this.endColor, this.startColor);
        // Assumes settings is an AutofillActionListener whose target is a SyncSettingsFragment.
        // Any other object throws ClassCastException.
        BaseBrowserFragment settings = (SyncSettingsFragment) ((AutofillActionListener) this.settings).target;
        settings.rootLayout.setStatusBarColor(backgroundColor);
        int tint = CommonUtils.interpolateColor(fraction, this.endIconTint, this.startIconTint);
        int textColor = CommonUtils.interpolateColor(fraction, this.iconColor, this.titleColor);
        Iterator iterator = this.views.iterator();

        // Visits every captured child. The inner loop exits only on an ActionMenuView, whose
        // overflow icon and item views are then tinted. The method returns once the iterator is
        // exhausted.
        while(true) {
            while(true) {
                View view;
                do {
                    if(!iterator.hasNext()) {
                        return;
                    }

                    view = (View)iterator.next();
                    // Text views get the text colour and image buttons get their drawable tinted.
                    // Other views are left alone unless they are an ActionMenuView.
                    if(view instanceof TextView) {
                        ((TextView)view).setTextColor(textColor);
                    } else if(view instanceof ImageButton) {
                        Drawable test = ((ImageButton)view).getDrawable();
                        DrawableCompat.setTintList(test, ColorStateList.valueOf(tint));
                    }
                } while(!(view instanceof androidx.appcompat.widget.ActionMenuView));

                androidx.appcompat.widget.ActionMenuView menuView = (androidx.appcompat.widget.ActionMenuView)view;
                menuView.getMenu();
                Drawable iconDrawable = menuView.getOverflowIcon();

                // A menu may have no overflow icon, so a null icon is skipped.
                if(iconDrawable != null) {
                    DrawableCompat.setTintList(iconDrawable, ColorStateList.valueOf(tint));
                }

                for(int index = 0; index < ((ViewGroup)menuView).getChildCount(); ++index) {
                    // Only ActionMenuItemView children are tinted. Their compound drawables take
                    // the icon tint and their text takes the text colour.
                    if(((ViewGroup)menuView).getChildAt(index) instanceof androidx.appcompat.view.menu.ActionMenuItemView) {
                        TextView itemView = (TextView)((ViewGroup)menuView).getChildAt(index);
                        ColorStateList tintList = ColorStateList.valueOf(tint);
                        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(itemView, tintList);

                        itemView.setTextColor(textColor);
                    }
                }
            }
        }
    }

    public final class AnimationListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float animatedFraction = valueAnimator.getAnimatedFraction();
            // With reversed false, an animated fraction of 0.25 becomes a tint of 0.75.
            CollapsingToolbarTint.this.updateTint(!CollapsingToolbarTint.this.reversed ? 1.0F - animatedFraction : animatedFraction);
        }
    }

    /**
     * Type of the settings field. It declares no methods, so updateTint casts it to reach the
     * fragment.
     */
    public interface TintTarget {

    }
}
