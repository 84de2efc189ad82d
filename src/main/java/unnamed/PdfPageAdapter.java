/*
 * Shows each page of a PdfRenderer document as a fixed-size ImageView in a RecyclerView. Binding a
 * holder cancels its previous render, recycles its old bitmap and starts a PageRenderTask. That
 * task draws the page into a new ARGB_8888 bitmap on a shared single-thread executor and hands it
 * to a PageBitmapCallback on the main thread. Each holder remembers the render state, position and
 * size it was last bound with, so a repeat bind with the same values does nothing. Detaching from
 * the RecyclerView shuts the executor down.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.api.Callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A {@link RecyclerView.Adapter} implementation for displaying PDF pages using
 * {@link PdfRenderer}.
 */
public final class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.PageViewHolder> {

	/**
	 * All holders share it, and every page is laid out and rendered at pageWidth by pageHeight.
	 */
	public PdfRenderState renderState;
	public int pageWidth;
	public int pageHeight;

	public PdfPageAdapter(@NonNull PdfRenderer renderer, int pageWidth,
			int pageHeight) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		renderState = new PdfRenderState(renderer);
	}

	@NonNull
	@Override
	public final PageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
			int i) {
		View ret = ViewInflater.inflate(viewGroup, R.layout.pdf_page, viewGroup, false);
		return new PageViewHolder(ret);
	}

	@Override
	public final void onBindViewHolder(@NonNull PageViewHolder pageViewHolder,
			int i) {
		PdfRenderState renderState = this.renderState;
		int pageWidth = this.pageWidth;
		int pageHeight = this.pageHeight;

		// A repeat bind with the same values keeps the running task or the bitmap already shown;
		// e.g. position 3 bound twice at 1080x1400 renders only once. onViewRecycled clears
		// boundRenderState, so a recycled holder always renders again.
		if (pageViewHolder.boundRenderState == renderState
				&& pageViewHolder.boundPosition == i
				&& pageViewHolder.boundWidth == pageWidth
				&& pageViewHolder.boundHeight == pageHeight) {
			return;
		}

		pageViewHolder.boundWidth = pageWidth;
		pageViewHolder.boundHeight = pageHeight;
		FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(pageWidth, pageHeight);
		layoutParams.gravity = Gravity.CENTER;

		ImageView imageView = pageViewHolder.imageView;
		imageView.setLayoutParams(layoutParams);
		// Cleared first so the old page is not shown while the new one renders.
		imageView.setImageBitmap(null);

		if (pageViewHolder.renderTask != null) {
			// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the old task's
			// late result never reaches this holder.
			pageViewHolder.renderTask.cancel(true);
		}
		if (pageViewHolder.pageBitmap != null) {
			pageViewHolder.pageBitmap.recycle();
			pageViewHolder.pageBitmap = null;
		}

		pageViewHolder.boundRenderState = renderState;
		pageViewHolder.boundPosition = i;

		PageBitmapCallback callback = new PageBitmapCallback(pageViewHolder, 4);
		PdfRenderState.PageRenderTask task = renderState.new PageRenderTask(i, pageWidth,
				pageHeight, callback);
		// Renders run one at a time on one thread, which keeps to PdfRenderer's rule that only one
		// page may be open at once.
		task.executeOnExecutor(renderState.renderExecutor);
		pageViewHolder.renderTask = task;
	}

	@Override
	public final int getItemViewType(int i) {
		return 0;
	}

	@Override
	public final int getItemCount() {
		// One item per page, counted once when the render state is built.
		return renderState.pageCount;
	}

	@Override
	public final void onViewRecycled(@NonNull PageViewHolder pageViewHolder) {
		ImageView imageView = pageViewHolder.imageView;
		imageView.setImageBitmap(null);
		if (pageViewHolder.renderTask != null) {
			pageViewHolder.renderTask.cancel(true);
			pageViewHolder.renderTask = null;
		}
		if (pageViewHolder.pageBitmap != null) {
			pageViewHolder.pageBitmap.recycle();
			pageViewHolder.pageBitmap = null;
		}
		pageViewHolder.boundRenderState = null;
		pageViewHolder.boundWidth = 0;
		pageViewHolder.boundHeight = 0;
	}

	@Override
	public final void onDetachedFromRecyclerView(
			@NonNull RecyclerView recyclerView) {
		// shutdownNow interrupts the render in progress and drops the queued ones; the PdfRenderer
		// is not closed here.
		renderState.renderExecutor.shutdownNow();
	}

	public static final class PageViewHolder extends RecyclerView.ViewHolder {

		public PdfRenderState boundRenderState;
		public int boundPosition;
		public final ImageView imageView;
		public PdfRenderState.PageRenderTask renderTask;
		public Bitmap pageBitmap;

		public int boundWidth;
		public int boundHeight;

		public PageViewHolder(@NonNull View adapter) {
			super(adapter);
			imageView = (ImageView) adapter.findViewById(com.vellatec.R.id.image);
		}
	}

	public static final class PdfRenderState {
		public final PdfRenderer renderer;
		public final int pageCount;
		public final ExecutorService renderExecutor;

		public PdfRenderState(@NonNull PdfRenderer renderer) {
			this.renderer = renderer;
			this.pageCount = renderer.getPageCount();
			this.renderExecutor = Executors.newSingleThreadExecutor();
		}

		public final class PageRenderTask extends AsyncTask<Void, Void, Bitmap> {

			public final int pageIndex;
			public final int renderWidth;
			public final int renderHeight;
			public final Callback<Bitmap> callback;

			public PageRenderTask(int page, int width, int height,
					PageBitmapCallback callback) {
				this.pageIndex = page;
				this.renderWidth = width;
				this.renderHeight = height;
				this.callback = callback;
			}

			@Nullable
			@Override
			public final Bitmap doInBackground(Void... voids) {
				Bitmap ret = BitmapFactoryHelper.createBitmap(renderWidth, renderHeight,
						Bitmap.Config.ARGB_8888);

				// When no bitmap could be made, no page is opened and the callback receives null.
				if (ret == null) {
					return null;
				}

				PdfRenderer.Page page = renderer.openPage(pageIndex);
				try {
					page.render(ret, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
				} finally {
					// Closed even if render throws, so the next openPage on the executor thread is
					// allowed.
					page.close();
				}
				return ret;
			}

			@Override
			public final void onPostExecute(@Nullable Bitmap out) {
				// onPostExecute runs on the main thread, so the callback can update the holder's
				// views.
				callback.onResult(out);
			}
		}
	}
}
