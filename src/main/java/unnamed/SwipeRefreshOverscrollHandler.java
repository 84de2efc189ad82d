/*
 * Drives a SwipeRefreshLayout by hand from overscroll callbacks, called in the order start, any
 * number of pull calls, release, then reset. start acts only on type 1: it attaches the layout to
 * the content's view group if needed and arms it. pull turns each vertical delta into spinner
 * position, colour, stroke, alpha and rotation, and release either triggers a refresh or animates
 * back. reset cancels the pending runnable and detaches the layout. overscrollState and the
 * layout's h flag gate pull and release, and this is cast to ContentOverscrollHandler, so only
 * that subclass can run start and reset.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.third_party.android.swiperefresh.MaterialProgressDrawable;
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;
import org.chromium.ui.OverscrollRefreshHandler;

public abstract class SwipeRefreshOverscrollHandler implements OverscrollRefreshHandler {

	public int overscrollState;
	public RefreshRunnable2 resetRunnable;
	public final SwipeRefreshLayout refreshLayout;

	public final Context context;

	public SwipeRefreshOverscrollHandler(Context context) {
		this.context = context;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.swipeRefreshCircleTheme, outValue, /*resolveRefs=*/true);
		// The parameter is replaced after the field was stored, so the field keeps the unthemed
		// context and only the layout gets the swipeRefreshCircleTheme style.
		context = new ContextThemeWrapper(context, outValue.resourceId);

		refreshLayout = new SwipeRefreshLayout(context, /*attrs=*/null);
		ThemeChangeListener themeListener = new ThemeChangeListener(this, 6);
		ViewUtils.applyTheme(refreshLayout, themeListener);
		// Called once directly so the current theme applies before any change is reported.
		themeListener.onThemeChanged(refreshLayout);
		refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Resources resources = refreshLayout.getResources();
		final float defaultProgressBarSizeInDp = 40f;
		float pixelsPerDp = resources.getDisplayMetrics().density;
		// 40 dp in pixels, truncated; at density 2.625 this gives 105.
		int progressBarSize = (int) (pixelsPerDp * defaultProgressBarSizeInDp);
		refreshLayout.x = progressBarSize;
		refreshLayout.y = progressBarSize;

		refreshLayout.k.setImageDrawable(null);
		refreshLayout.p.c();
		refreshLayout.k.setImageDrawable(refreshLayout.p);

		refreshLayout.setEnabled(true);

		refreshLayout.b = new SwipeRefreshLayout.d() {};
	}

	@Override
	public final boolean start(int type, float x, float y, boolean navigationInHistory) {
		// Any other type sets the state to 0 below, so later pull and release calls return at
		// once.
		overscrollState = type;
		// Only the pull-to-refresh overscroll type is handled.
		if (type == 1) {
			ChromiumContent content = ((ContentOverscrollHandler) this).content;
			ViewGroup parentView = content.viewGroup;
			SwipeRefreshLayout refreshLayout = this.refreshLayout;

			if (parentView != null) {
				// Added only when parentless, so repeated starts reuse it; the top margin follows
				// the content offset at that moment, and reset detaches it again.
				if (refreshLayout.getParent() == null) {
					parentView.addView(refreshLayout);
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
					lp.topMargin = content.callbacks.getContentOffset();
					refreshLayout.requestLayout();
				}
			}

			// When the layout is disabled or c is set, the drag is refused with false.
			if (!refreshLayout.isEnabled() || refreshLayout.c) {
				return false;
			}

			refreshLayout.k.clearAnimation();
			refreshLayout.w = false;
			refreshLayout.p.stop();
			refreshLayout.e(refreshLayout.o - refreshLayout.k.getTop());
			// D is cleared so pull accumulates the new drag from zero; h arms pull and release,
			// and alpha starts at 76.
			refreshLayout.D = 0;

			refreshLayout.h = true;
			refreshLayout.p.setAlpha(76);
			return true;
		}

		overscrollState = 0;
		return false;
	}

	@Override
	public final void pull(float x, float y) {
		if (overscrollState != 1) {
			return;
		}

		SwipeRefreshLayout refreshLayout = this.refreshLayout;
		if (!refreshLayout.isEnabled() || !refreshLayout.h) {
			return;
		}

		// Each delta is halved and clamped to a third of d either way: with d 120, y 60 adds 30
		// and y 100 adds 40.
		float deltaY = y;
		final float dragRate = 0.5f;
		deltaY *= dragRate;
		final float dragMax = refreshLayout.d / 3f;
		deltaY = Math.max(-dragMax, Math.min(dragMax, deltaY));

		refreshLayout.D += deltaY;

		MaterialProgressDrawable.Ring progressBarComponents = refreshLayout.p.c;
		if (!progressBarComponents.o) {
			progressBarComponents.o = true;
			progressBarComponents.a();
		}

		final float overscrollTop = refreshLayout.D;
		final float originalDragPercent = overscrollTop / refreshLayout.d;
		// A net upward drag stops here after D was updated, leaving the spinner untouched.
		if (originalDragPercent < 0.0f) {
			return;
		}

		final float dragPercent = Math.min(1.0f, Math.abs(originalDragPercent));
		// 0 until 40 % of d, then rising to 1 at 100 %: dragPercent 0.7 gives 0.5.
		final float adjustedPercent = (float) Math.max(dragPercent - .4, 0) * 5 / 3;
		final float extraOS = Math.abs(overscrollTop) - refreshLayout.d;
		final float slingshotDist = refreshLayout.z
				? refreshLayout.u - refreshLayout.o
				: refreshLayout.u;
		// Tension builds only once D passes d: the excess over d, capped at twice slingshotDist,
		// maps to 0..2, and doubling t/4 minus its square peaks at 0.5 at the cap, where extraMove
		// equals slingshotDist.
		final float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
		final float tensionPercent = (float) ((tensionSlingshotPercent / 4f) - Math.pow((tensionSlingshotPercent / 4f), 2f)) * 2f;
		final float extraMove = slingshotDist * tensionPercent * 2;

		final int targetY = refreshLayout.o + (int) ((slingshotDist * dragPercent) + extraMove);
		if (refreshLayout.k.getVisibility() != View.VISIBLE) {
			refreshLayout.k.setVisibility(View.VISIBLE);
		}
		if (!refreshLayout.i) {
			refreshLayout.k.setScaleX(1f);
			refreshLayout.k.setScaleY(1f);
		}

		if (overscrollTop < refreshLayout.d) {
			if (refreshLayout.i) {
				refreshLayout.b(originalDragPercent);
			}
		}
		int color;
		// Between 90 % and 100 % each channel blends linearly from A to B; at 0.95 the fraction is
		// about 0.5, landing halfway. Above 100 % B is used, otherwise A.
		if (originalDragPercent > 0.9f && originalDragPercent < 1.0f) {
			int startColor = refreshLayout.A;
			int endColor = refreshLayout.B;
			float fraction = Math.min(1.0f, Math.max(0.0f, (originalDragPercent - 0.9f) * 9.999998f));
			int redValue = (int) (Color.red(startColor)
					+ fraction * (Color.red(endColor) - Color.red(startColor)));
			int greenValue = (int) (Color.green(startColor)
					+ fraction * (Color.green(endColor) - Color.green(startColor)));
			int blueValue = (int) (Color.blue(startColor)
					+ fraction * (Color.blue(endColor) - Color.blue(startColor)));
			int alphaValue = (int) (Color.alpha(startColor)
					+ fraction * (Color.alpha(endColor) - Color.alpha(startColor)));
			color = Color.argb(alphaValue, redValue, greenValue, blueValue);
		} else if (originalDragPercent > 1.0f) {
			color = refreshLayout.B;
		} else {
			color = refreshLayout.A;
		}
		MaterialProgressDrawable.Ring colorComponents = refreshLayout.p.c;
		colorComponents.j = new int[]{color};
		colorComponents.b(0);
		colorComponents.b(0);
		final float strokeStart = Math.min(.8f, adjustedPercent * .8f);
		MaterialProgressDrawable.Ring progressBarComponents1 = refreshLayout.p.c;
		progressBarComponents1.e = 0.0f;
		progressBarComponents1.a();
		progressBarComponents1.f = strokeStart;
		progressBarComponents1.a();
		MaterialProgressDrawable.Ring progressBarComponents2 = refreshLayout.p.c;
		final float strokeEnd = Math.min(1.0f, adjustedPercent);
		if (strokeEnd != progressBarComponents2.q) {
			progressBarComponents2.q = strokeEnd;
			progressBarComponents2.a();
		}
		// Alpha stays at 76 up to 90 % and rises to 255 at 100 %; 0.95 gives 165.
		int alpha = (int) (Math.max(0.0f, Math.min(1.0f, (dragPercent - 0.9f) / 0.1f)) * 179) + 76;
		refreshLayout.p.setAlpha(alpha);
		MaterialProgressDrawable.Ring progressBarComponents3 = refreshLayout.p.c;
		progressBarComponents3.g = (tensionPercent * 2 + (adjustedPercent * .4f + -0.25f)) * .5f;
		progressBarComponents3.a();

		refreshLayout.e(targetY - refreshLayout.f);
	}

	@Override
	public final void release(boolean allowed) {
		if (overscrollState != 1) return;

		SwipeRefreshLayout refreshLayout = this.refreshLayout;
		// h is cleared first, so only the first release after a successful start acts.
		if (!refreshLayout.h) {
			return;
		}
		refreshLayout.h = false;

		float overscrollTop = refreshLayout.D;
		// Past d, with the layout enabled and the release allowed, d(true, true) takes over and
		// none of the shrink handling below runs.
		if (refreshLayout.isEnabled() && allowed && overscrollTop > refreshLayout.d) {
			refreshLayout.d(true, true);
			return;
		}

		refreshLayout.c = false;

		MaterialProgressDrawable.Ring progressBarComponents1 = refreshLayout.p.c;
		progressBarComponents1.e = 0.0f;
		progressBarComponents1.a();
		progressBarComponents1.f = 0.0f;
		progressBarComponents1.a();

		ResetAnimationListener shrinkAnimationListener = null;
		boolean isRefreshing = refreshLayout.i;
		// The reset listener is created once, reused, and prepared only when i is false.
		if (!isRefreshing) {
			if (refreshLayout.t == null) {
				refreshLayout.t = new ResetAnimationListener(refreshLayout);
			}
			shrinkAnimationListener = (ResetAnimationListener) refreshLayout.t;
		}
		int startingScale = refreshLayout.f;
		if (isRefreshing) {
			refreshLayout.m = startingScale;
			refreshLayout.n = refreshLayout.k.getScaleX();
			// When i is set, a 150 ms SpinnerOffsetAnimation, created once, runs; otherwise F is
			// reset and rerun over 200 ms with interpolator j.
			if (refreshLayout.s == null) {
				refreshLayout.s = new SpinnerOffsetAnimation(refreshLayout);
				refreshLayout.s.setDuration(150L);
			}
			if (shrinkAnimationListener != null) {
				refreshLayout.k.b = shrinkAnimationListener;
			}
			refreshLayout.k.clearAnimation();
			refreshLayout.k.startAnimation(refreshLayout.s);
		} else {
			refreshLayout.m = startingScale;
			Animation animTo0 = refreshLayout.F;
			animTo0.reset();
			animTo0.setDuration(200);
			animTo0.setInterpolator(refreshLayout.j);
			if (shrinkAnimationListener != null) {
				refreshLayout.k.b = shrinkAnimationListener;
			}
			refreshLayout.k.clearAnimation();
			refreshLayout.k.startAnimation(animTo0);
		}
		MaterialProgressDrawable.Ring progressBarComponents = refreshLayout.p.c;
		// The o flag set in pull is cleared so the next drag sets it again.
		if (progressBarComponents.o) {
			progressBarComponents.o = false;
			progressBarComponents.a();
		}
	}

	@Override
	public final void reset() {
		// The pending reset runnable is removed before a() so it cannot fire after this reset.
		if (resetRunnable != null) {
			refreshLayout.removeCallbacks(resetRunnable);
		}
		refreshLayout.a();

		ChromiumContent content = ((ContentOverscrollHandler) this).content;
		ViewGroup parentView = content.viewGroup;
		SwipeRefreshLayout refreshLayout = this.refreshLayout;

		// Detaching lets the next start add the layout again with the current content offset.
		if (parentView != null && refreshLayout.getParent() != null) {
			parentView.removeView(refreshLayout);
		}
	}
}
