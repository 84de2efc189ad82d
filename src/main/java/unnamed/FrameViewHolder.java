/*
 * RecyclerView holders whose item view is a FrameLayout; each nested holder is built from an
 * item's root frame and keeps that item, so binding code can reach it.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameViewHolder extends RecyclerView.ViewHolder {

	public FrameViewHolder(FrameLayout item) {
		super(item);
	}

	public static final class InfoBarViewHolder extends FrameViewHolder {

		public static final int VIEW_TYPE = 0;
		public final InfoBarItem item;

		public InfoBarViewHolder(InfoBarItem item) {
			super(item.root);
			this.item = item;
		}
	}

	public static final class BannerViewHolder extends FrameViewHolder {

		public static final int VIEW_TYPE = 0;
		public final BannerItem item;

		public BannerViewHolder(BannerItem item) {
			super(item.root);
			this.item = item;
		}
	}
}
