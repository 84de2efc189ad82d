/*
 * Draws one shared outline over every RecyclerView item whose adapter position passes the
 * predicate, after the items are drawn. The drawable is taken from the provider once, in the
 * constructor, and given new bounds for each matching child.
 */
package com.opera.android.wallpaper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class BorderDecoration
  extends RecyclerView.ItemDecoration
{
  public final DrawableProvider drawable;
  public Drawable outline;
  public final int padding;
  public final PositionPredicate filter;
  
  public BorderDecoration(DrawableProvider provider, int padding, PositionPredicate filter)
  {
    drawable = provider;
    this.padding = padding;
    this.filter = filter;
    outline = provider.getDrawable();
  }
  
  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView view, RecyclerView.State viewState)
  {
    for (int i = 0; i < view.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
      if (holder != null) {
        int position = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION. Items without a known adapter position get no outline
        // and are never passed to the predicate.
        if (position != -1 && filter.isPositionSelected(position)) {
          int left = Math.round(holder.itemView.getX());
          int top = Math.round(holder.itemView.getY());
          Drawable outline = this.outline;
          int padding = this.padding;
          // Bounds grow by padding on every side. An item at (10, 20) sized 100x50 with padding 4
          // gets (6, 16, 114, 74).
          outline.setBounds(left - padding, top - padding, holder.itemView.getWidth() + left + padding,
              holder.itemView.getHeight() + top + padding);
          this.outline.draw(canvas);
        }
      }
    }
  }
  
  public interface PositionPredicate
  {
    boolean isPositionSelected(int position);
  }
  
  public interface DrawableProvider
  {
    Drawable getDrawable();
  }
}
