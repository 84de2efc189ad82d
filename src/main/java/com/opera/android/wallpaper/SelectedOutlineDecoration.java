/*
 * Outlines visible RecyclerView items after they are drawn, using a SelectionState to pick one of
 * two drawables for each item. Checked positions get the selected outline and all other visible
 * positions get the normal one. Both drawables are resolved once in the constructor and given new
 * bounds for each item, so each one is shared by all the items that use it.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import unnamed.DrawableUtils2;

public final class SelectedOutlineDecoration
  extends RecyclerView.ItemDecoration
{
  public final Context context;
  public final int borderWidth;
  public final int selectedOutlineId;
  public final int padding;
  public final SelectionState state;
  public Drawable normalOutline;
  public Drawable selectedOutline;
  
  public SelectedOutlineDecoration(Context context, int borderWidth, int padding, SelectionState state)
  {
    this.context = context;
    this.borderWidth = borderWidth;
    selectedOutlineId = R.drawable.wallpaper_gallery_preview_selected_outline;
    this.padding = padding;
    this.state = state;
    normalOutline = DrawableUtils2.getDrawable(context, borderWidth);
    selectedOutline = DrawableUtils2.getDrawable(context, R.drawable.wallpaper_gallery_preview_selected_outline);
  }
  
  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView view, RecyclerView.State viewState)
  {
    for (int i = 0; i < view.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
      if (holder != null) {
        int position = holder.getBindingAdapterPosition();
        // Items without an adapter position (-1) are skipped before the state is asked anything,
        // so SelectionState only ever sees real positions.
        if (position != -1) {
          SelectionState state = this.state;
          // isVisible decides whether anything is drawn at all. isChecked is asked only for
          // visible positions.
          if (state.isVisible(position)) {
            int left = Math.round(holder.itemView.getX());
            int top = Math.round(holder.itemView.getY());
            Drawable outline;
            if (state.isChecked(position)) {
              outline = this.selectedOutline;
            } else {
              outline = normalOutline;
            }
            int padding = this.padding;
            // The outline is the item's rectangle grown by padding on each side. With padding 0 it
            // matches the item exactly.
            outline.setBounds(left - padding, top - padding, holder.itemView.getWidth() + left + padding,
                holder.itemView.getHeight() + top + padding);
            outline.draw(canvas);
          }
        }
      }
    }
  }
  
  public interface SelectionState
  {
    boolean isVisible(int position);
    boolean isChecked(int position);
  }
}
