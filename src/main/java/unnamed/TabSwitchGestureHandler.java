/*
 * Drives a horizontal swipe that slides the current page aside to switch to the neighbouring tab.
 * Scroll callbacks feed applyOffset, which picks a direction through prepareSwitch, moves the
 * content, browser and shadow views and fades the hint. settle then animates either back to zero
 * or fully off screen, and on commit it activates the target tab. prepareSwitch sets the shared
 * state (direction, current and target tabs, content width and shadow offset), and the later steps
 * read it. reset cancels every animation and any pending dismiss callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

public final class TabSwitchGestureHandler implements SwipeGestureDetector.GestureListener {
  public final Callback<Runnable> postQueue;
  public final StatusBarDrawingFrameLayout statusBar;
  public final View tabView;
  public final StylingTextView hintText;
  public final ViewPair pageViews;
  public final TabManagerProvider tabStack;
  public final View shadowView;
  /**
   * These are converted once from dp. The value 100 is settle's commit distance and the end of the
   * hint fade, 10 starts the fade, 160 caps the resisted drag without a target, and 140 is the
   * hint width at which the hint wraps.
   */
  public final int arrivalThreshold;
  public final int fadeStartThreshold;
  public final int maxSwipeOffset;
  public final int hintMaxWidth;
  public final PathInterpolator fadeInterpolator = Interpolators.DEFAULT;
  public final PathInterpolator slideInterpolator = PathInterpolators.create(0.0f, 0.66f, 0, 1f);
  public boolean dragged;
  /**
   * Either 0 or 2. Direction 0 moves the page left toward negative offsets, and 2 moves it right.
   */
  public int direction;
  public Tab targetTab;
  public Tab currentTab;
  public int contentWidth;
  public int shadowOffset;
  public boolean hintShown;
  public GuardedRunnable pendingCallback;

  public TabSwitchGestureHandler(
      StatusBarDrawingFrameLayout statusBar,
      View tabView,
      View shadowView,
      View contentView,
      ChromiumContainerView browserView,
      TabManagerProvider tabStack,
      PostCallback callback) {

    this.statusBar = statusBar;
    this.tabView = tabView;
    this.shadowView = shadowView;
    this.postQueue = callback;

    hintText = (StylingTextView) ViewFinder.findView(statusBar, R.id.tab_switcher_hint);
    pageViews = new ViewPair(contentView, browserView);
    this.tabStack = tabStack;

    Resources resources = statusBar.getResources();
    this.arrivalThreshold = DisplayUtils.dpToPixels(100F, resources);
    this.fadeStartThreshold = DisplayUtils.dpToPixels(10F, resources);
    this.maxSwipeOffset = DisplayUtils.dpToPixels(160F, resources);
    this.hintMaxWidth = DisplayUtils.dpToPixels(140F, resources);
  }

  /**
   * A positive offset while heading in direction 0 re-prepares for direction 2, and a negative one
   * in direction 2 switches back to 0. If that preparation fails, the offset is dropped.
   */
  public final void applyOffset(int offset) {
    if (direction == 0 && offset > 0) {
      if (!prepareSwitch(2)) return;
    } else if (direction == 2 && offset < 0 && !prepareSwitch(0)) {
      return;
    }
    boolean noTarget = targetTab == null;
    int limit = noTarget ? maxSwipeOffset : contentWidth;
    // The offset is clamped to the limit on the side of travel; for example, direction 2 with a
    // content width of 1080 turns 1500 into 1080.
    offset = direction == 0 ? Math.max(offset, -limit) : Math.min(offset, limit);
    if (noTarget) {
      // Without a neighbouring tab the page only follows the finger with resistance.
      offset = (int) (slideInterpolator.getInterpolation(Math.abs((float) offset / limit)) * offset / 2F);
    }
    float translationX = offset;
    shadowView.setTranslationX(shadowOffset + translationX);
    ViewPair pageViews = this.pageViews;
    pageViews.contentView.setTranslationX(translationX);
    pageViews.browserView.setTranslationX(translationX);

    float interpolation = 0F;
    if (!dragged && !noTarget) {
      // The hint fades in between the 10 dp and 100 dp marks; at 55 dp the clamped fraction is
      // (55-10)/(100-10) = 0.5 before interpolation. It stays at zero once a scroll has set
      // dragged.
      float clamp = androidx.core.math.MathUtils.clamp((Math.abs(translationX) - fadeStartThreshold) / (arrivalThreshold - fadeStartThreshold), 0F, 1F);
      interpolation = fadeInterpolator.getInterpolation(clamp);
    }
    hintText.setAlpha(interpolation);
    updateHintState(!noTarget && Math.abs(offset) >= fadeStartThreshold);
  }

  /**
   * Returns false for directions other than 0 and 2, or when there is no active tab. A missing
   * neighbour still succeeds with targetTab null, which lets the drag run with resistance.
   */
  public final boolean prepareSwitch(int direction) {
    if (!canSwitch(direction)) return false;

    TabManager tabManager = tabStack.get();
    currentTab = tabManager.activeTab;

    int targetPosition = -1;
    TabManager tabManager2 = tabStack.get();
    Tab tab = tabManager2.activeTab;
    if (tab != null) {
      int index = tabManager2.tabs.indexOf(tab);
      if (index >= 0) {
        // The neighbour is the next tab for direction 0 in left-to-right layouts and for direction
        // 2 in right-to-left ones; otherwise it is the previous tab.
        boolean next = LayoutDirectionUtil.isRtl(statusBar)
                ? direction == 2
                : direction == 0;
        int candidate = next ? index + 1 : index - 1;
        if (candidate >= 0 && candidate < tabManager2.getTabCount()) {
          // The target must stay on the same side of the getTabCount(false) boundary as the active
          // tab's incognito state requires; for example, with a count of 2, a regular tab at index
          // 1 cannot move to index 2.
          if (tab.isIncognito() ? candidate >= tabManager2.getTabCount(false) : candidate < tabManager2.getTabCount(false)) {
            targetPosition = candidate;
          }
        }
      }
    }

    targetTab = targetPosition >= 0 ? tabManager.tabs.get(targetPosition) : null;
    if (currentTab == null) return false;

    this.direction = direction;

    ViewPair pageViews = this.pageViews;
    contentWidth = pageViews.contentView.getWidth();

    direction = this.direction;
    boolean slideRight = direction == 0;
    boolean next = LayoutDirectionUtil.isRtl(statusBar)
            ? direction == 2
            : direction == 0;

    StylingTextView hintText = this.hintText;
    Context context = hintText.getContext();
    int alignment = next ? 6 : 5;
    hintText.alignmentHelper.setAlignment(alignment);
    Drawable chevron = DrawableUtils2.getDrawable(context,
            slideRight ? R.drawable.ic_material_chevron_right : R.drawable.ic_material_chevron_left);
    Drawable startDrawable = next ? null : chevron;
    Drawable endDrawable = next ? chevron : null;
    hintText.setStartEndDrawables(startDrawable, endDrawable);
    String label = context.getResources().getString(next ? R.string.gesture_next_tab : R.string.gesture_prev_tab);
    hintText.setText(label);

    // Measures with unspecified constraints to get the natural width. Beyond 140 dp, the spaces in
    // the label become line breaks.
    hintText.measure(0, 0);
    if (hintText.getMeasuredWidth() > hintMaxWidth) {
      hintText.setText(label.replace(" ", "\n"));
    }

    View shadowView = this.shadowView;
    // For direction 0 the shadow starts just past the right edge of the content; for direction 2
    // it starts just left of the content, offset by its own width.
    shadowOffset = slideRight ? pageViews.contentView.getWidth() : -shadowView.getWidth();
    shadowView.setTranslationX(shadowOffset);
    int shadowRes = slideRight ? R.drawable.shadow_right : R.drawable.shadow_left;
    shadowView.setBackground(DrawableUtils2.getDrawable(context, shadowRes));

    return true;
  }

  /**
   * Returns every view to rest before preparing again for the given direction.
   */
  @Override
  public final void reset(int direction, int target, int state) {
    ViewPair pageViews = this.pageViews;
    pageViews.contentView.animate().cancel();
    pageViews.contentView.setTranslationX(0);
    pageViews.browserView.animate().cancel();
    pageViews.browserView.setTranslationX(0);
    shadowView.animate().cancel();
    shadowView.setVisibility(View.VISIBLE);
    statusBar.setVisibility(View.VISIBLE);
    tabView.animate().cancel();
    tabView.setVisibility(View.INVISIBLE);
    tabView.setAlpha(1F);
    // Marking the callback done matters as well as removing it from the main thread, because the
    // same runnable may also have been handed to the post queue.
    GuardedRunnable pendingCallback = this.pendingCallback;
    if (pendingCallback != null) {
      MainThread.removeCallbacks(pendingCallback);
      pendingCallback.done = true;
      this.pendingCallback = null;
    }
    hintText.animate().cancel();
    hintText.setAlpha(0F);
    dragged = false;

    prepareSwitch(direction);
    updateHintState(false);
  }

  /**
   * Only flips hintShown. Turning it on also needs a target tab and either no current tab, or a
   * current tab whose display fraction is non-zero while the target's is zero; otherwise the flag
   * stays false and a later call may retry.
   */
  public final void updateHintState(boolean pendingCallback) {
    if (this.hintShown == pendingCallback) return;

    if (!pendingCallback) {
      hintShown = false;
    } else if (targetTab != null) {
      Tab current = this.currentTab;
      if (current == null
              || current.getDisplayState().fraction != 0F && targetTab.getDisplayState().fraction == 0F) {
        hintShown = true;
      }
    }
  }

  /**
   * Commits when there is a target and the page has moved at least 100 dp or a third of the
   * content width.
   */
  @Override
  public final void settle() {
    ViewPair pageViews = this.pageViews;
    int absTranslationX = (int) Math.abs(pageViews.contentView.getTranslationX());
    boolean hasTarget = false;
    if (targetTab != null
            && (absTranslationX >= arrivalThreshold
            || absTranslationX >= contentWidth / 3)) {
      hasTarget = true;
    }
    if (!hasTarget) {
      updateHintState(false);
    }

    // The remaining distance scales a 200 ms budget; for example, width 1080 with 360 moved gives
    // (1080-360)*200/1080 = 133 ms.
    int duration = (contentWidth - absTranslationX) * 200 / contentWidth;
    int translationTo;
    if (direction == 0) {
      translationTo = hasTarget ? -pageViews.contentView.getWidth() : 0;
    } else {
      translationTo = hasTarget ? pageViews.contentView.getWidth() : 0;
    }

    // Captured before the field is cleared at the end of this method, so the end action keeps the
    // committed tab.
    final Tab targetTab = hasTarget ? TabSwitchGestureHandler.this.targetTab : null;
    Runnable endAction = new Runnable() {
      public final Tab tab;

      {
        tab = targetTab;
      }

      @Override
      public final void run() {
        ViewPair pageViews = TabSwitchGestureHandler.this.pageViews;
        pageViews.contentView.setTranslationX(0);
        pageViews.browserView.setTranslationX(0);
        shadowView.setVisibility(View.INVISIBLE);
        statusBar.setVisibility(View.INVISIBLE);

        Tab tab = this.tab;
        if (tab == null) return;

        tabView.setVisibility(View.VISIBLE);
        DispatchRunnable dismiss = new DispatchRunnable(TabSwitchGestureHandler.this, 4);
        // Kept in a field so that reset() can cancel it before it has run.
        GuardedRunnable guardedRunnable =
                new GuardedRunnable(postQueue, dismiss);
        pendingCallback = guardedRunnable;
        if (!tab.isLoaded() && !tab.isInitialized()) {
          // Runs on the callback or after a timeout, whichever comes first.
          postQueue.onResult(guardedRunnable);
          MainThread.postDelayed(guardedRunnable, 5000L);
        } else {
          guardedRunnable.run();
        }
        tabStack.get().activateTab(tab);
      }
    };

    EndAction endOdd = new EndAction(2, endAction);
    pageViews.browserView.animate().setStartDelay(0L).setDuration(duration).translationX((float) translationTo);
    pageViews.contentView.animate().setStartDelay(0L).setDuration(duration).withEndAction(endOdd).translationX(translationTo);
    shadowView.animate().setStartDelay(0L).setDuration(duration).withEndAction(endOdd).translationX((float) translationTo + shadowOffset);
    // The hint ends fully visible only for a committed switch that was not scrolled and whose hint
    // had already faded in past 0.2.
    float hintAlpha = hasTarget && !dragged && hintText.getAlpha() > 0.2F ? 1F : 0F;
    hintText.animate().setDuration(duration).alpha(hintAlpha).setInterpolator(fadeInterpolator);
    this.targetTab = null;
  }

  @Override
  public final void onScroll(int end, int count, int x1, int y1, int x2, int y2) {
    if (Math.abs(y2) > Math.abs(x2)) return;

    dragged = true;
    // The horizontal velocity adds a small extra offset, limited to half the page width.
    float speedMultiplier = 0.033333335F;
    int rawDelta = x2;
    float scaledDelta = rawDelta * speedMultiplier;
    int halfWidth = (int) (pageViews.contentView.getWidth() * 0.5f);
    int clampedDelta = (int) androidx.core.math.MathUtils.clamp(scaledDelta, -halfWidth, halfWidth);
    applyOffset(x1 + clampedDelta);
  }

  @Override
  public final boolean canSwitch(int translation) {
    return translation == 0 || translation == 2;
  }

  @Override
  public final void onScrollStep(int end, int count, int x1, int y1, int x2, int y2) {
    applyOffset(x2);
  }

  /**
   * Runs its action at most once, whichever path triggers it first. After running, it removes
   * itself from the main-thread queue.
   */
  public static final class GuardedRunnable implements Runnable {
    public final Runnable action;
    public final Callback<Runnable> callback;
    public boolean done;

    public GuardedRunnable(Callback<Runnable> callback, DispatchRunnable action) {
      this.callback = callback;
      this.action = action;
    }

    @Override
    public final void run() {
      if (done) return;

      action.run();
      MainThread.removeCallbacks(this);
      done = true;
    }
  }

  /**
   * Groups the two views that always translate together during a swipe.
   */
  public static final class ViewPair {
    public final View contentView;
    public final View browserView;

    public ViewPair(View contentView, ChromiumContainerView browserView) {
      this.contentView = contentView;
      this.browserView = browserView;
    }
  }
}
