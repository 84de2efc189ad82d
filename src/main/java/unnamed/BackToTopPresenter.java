/*
 * Shows a back-to-top feed hint over a RecyclerView and decides when it appears. A fast upward
 * fling while the list is away from its top and the device is connected shows the hint through the
 * controller. Any other fling, downward scrolling, being at the top, losing the connection, or the
 * scroll settling at the top hides it. The constructor installs both listeners and replaces any
 * earlier fling listener. The hint view is a themed label with an up arrow, and its clicks go to
 * this presenter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

public final class BackToTopPresenter extends HintPresenter {
  public final Provider4<Boolean> atTopSupplier;
  public final RecyclerView recyclerView;

  public BackToTopPresenter(Context context, HintHost host, RecyclerView recyclerView, Provider4<Boolean> topSupplier, ViewUtils.Callback2 c) {
    super(
            context,
            host,
            c,
            FeedHintType.BACK_TO_TOP);
    this.recyclerView = recyclerView;
    this.atTopSupplier = topSupplier;
    recyclerView.addOnScrollListener(new ScrollListener());
    recyclerView.setOnFlingListener(new FlingListener(context.getResources()));
  }

  /**
   * The list counts as at its top when the supplier says so. Otherwise it does when the first
   * adapter item is laid out with its top at 0. Failing that, it does when the list cannot scroll
   * further up (direction -1).
   */
  public static boolean isAtTop(BackToTopPresenter presenter) {
    boolean result = true;
    boolean atTop = presenter.atTopSupplier.get().booleanValue();
    if (!atTop) {
      RecyclerView recyclerView = presenter.recyclerView;
      RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
      if (viewHolder != null && viewHolder.itemView.getTop() == 0) {
        result = true;
      } else {
        result = !recyclerView.canScrollVertically(-1);
      }
    }
    return result;
  }

  @Override
  public final View createHintView(FrameLayout parentView) {
    Context context = parentView.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.feed_hint, parentView, false);


    ViewUtils.EnablingVisitor setter = ViewUtils.ENABLED_SETTER;


    StylingTextView textView = view.findViewById(com.vellatec.R.id.title);
    textView.setText(R.string.feed_list_back_top_button);
    Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.ic_material_arrow_up);
    textView.setDrawables(drawable, null);

    // onThemeApplied is called directly so the label takes the current theme right away.
    ThemeViewUpdater themeViewUpdater = new ThemeViewUpdater(1);
    ViewUtils.applyTheme(textView, themeViewUpdater);
    themeViewUpdater.onThemeApplied(textView);

    view.setOnClickListener(this);
    return view;
  }

  public final class FlingListener extends RecyclerView.OnFlingListener {
    public final int flingThreshold;

    public FlingListener(Resources resources) {
      // The threshold is 1000 dp per second, converted to pixels for the current screen density.
      this.flingThreshold = ArrayUtils.dpToPixels(1000.0F, resources);
    }

    @Override
    public final boolean onFling(int velX, int velY) {
      // A negative velocity is an upward fling. For example, with a 2750 px threshold, velY -3000
      // shows the hint and -2000 hides it.
      if (velY < -this.flingThreshold
              && !BackToTopPresenter.isAtTop(BackToTopPresenter.this)
              && ConnectivityUtils.isConnected()) {
        BackToTopPresenter.this.controller.show(BackToTopPresenter.this);
      } else {
        BackToTopPresenter.this.controller.hide(BackToTopPresenter.this);
      }

      // Returning false leaves the fling to RecyclerView's normal handling.
      return false;
    }
  }

  public final class ScrollListener extends RecyclerView.OnScrollListener {
    public ScrollListener() {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
      // State 0 is RecyclerView's idle state. Only a list that settles at its top hides the hint
      // here.
      if (state != 0) {
        return;
      }

      if (!BackToTopPresenter.isAtTop(BackToTopPresenter.this)) {
        return;
      }

      BackToTopPresenter.this.controller.hide(BackToTopPresenter.this);
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
      // Positive dy means scrolling down. Upward scrolling never shows the hint here; only a fling
      // can.
      if (dy > 0
              || BackToTopPresenter.isAtTop(BackToTopPresenter.this)
              || !ConnectivityUtils.isConnected()) {
        BackToTopPresenter.this.controller.hide(BackToTopPresenter.this);
      }
    }
  }
}
