/*
 * Button bar that places its children in a row and switches to a stacked column when they don't
 * fit. onMeasure first measures the row with an AT_MOST width, so overflow shows up as
 * MEASURED_STATE_TOO_SMALL. If the row overflows, it stacks the children and measures again with
 * the caller's original spec.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.vellatec.R;

import unnamed.ViewFinder;

/**
 * Class to handle dialog buttons by layout procedure. The layout is stacked (vertical) when the
 * buttons are too large to fit in horizontal layout.
 */
public class ButtonBarLayout extends LayoutDirectionLinearLayout {

  public final boolean stackWhenTall;
  public int lastWidth = -1;

  public ButtonBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stacking is on by default for screens at least 320 dp tall; attribute 0 can override this.
    boolean tall = getResources().getConfiguration().screenHeightDp >= 320;
    TypedArray a = context.obtainStyledAttributes(attrs, ViewFinder.BUTTON_BAR_LAYOUT_ATTRS);
    stackWhenTall = a.getBoolean(0, tall);
    a.recycle();
  }

  @Override
  public final void onMeasure(int widthSpec, int heightSpec) {
    final int initialWidthSpec = widthSpec;
    int width = MeasureSpec.getSize(widthSpec);
    if (stackWhenTall) {
      // A wider spec than on the last pass, e.g. 300 then 400, unstacks the children so the row is
      // tried again.
      if (width > lastWidth) {
        final boolean stacked = getOrientation() == VERTICAL;
        if (stacked) {
          setStacked(false);
        }
      }
      lastWidth = width;
    }

    boolean measure = false;

    if (getOrientation() != VERTICAL && MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) {
      // AT_MOST lets the children report overflow; the flag makes sure a final measure uses the
      // caller's exact spec.
      widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        measure = true;
    }
    super.onMeasure(widthSpec, heightSpec);

    if (stackWhenTall && getOrientation() != VERTICAL) {
      final boolean tooWide =
          (getMeasuredWidthAndState() & View.MEASURED_STATE_MASK) == View.MEASURED_STATE_TOO_SMALL;
      if (tooWide) {
        setStacked(true);
        measure = true;
      }
    }

    if (measure) {
      super.onMeasure(initialWidthSpec, heightSpec);
    }
  }

  public final void setStacked(boolean stack) {
    setOrientation(stack ? VERTICAL : HORIZONTAL);
    setGravity(stack ? Gravity.RIGHT : Gravity.BOTTOM);
    View spacer = findViewById(R.id.spacer);
    if (spacer != null) {
      spacer.setVisibility(stack ? View.GONE : View.INVISIBLE);
    }
    // Reverses the child order: A, B, C becomes A, C, B and then C, B, A. Toggling twice therefore
    // restores the original order.
    for (int i = getChildCount() - 2; i >= 0; --i) {
      final View child = getChildAt(i);
      bringChildToFront(child);
    }
  }
}
