/*
 * RecyclerView adapter for carousel keys: full and short keys each get their own registered
 * callback pair, and a full data change empties the click handler's pending items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.content_carousel.ContentCarouselViewModel;

public final class ContentCarouselAdapter extends MultiTypeAdapter<Key2, RecyclerView.ViewHolder> {
    public final PendingItems clickHandler;
    public final ContentCarouselViewModel viewModel;

    /** The carousel's last cell, "view more" (content_carousel_view_more). */
    public static final class ViewMoreHolder extends RecyclerView.ViewHolder {
        public final ViewMoreBinding binding;

        public ViewMoreHolder(ViewMoreBinding binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }

    public ContentCarouselAdapter(ContentCarouselViewModel viewModel, PendingItems clickHandler) {
        this.viewModel = viewModel;
        this.clickHandler = clickHandler;
        // Bindings are registered per key class, so each item is bound according to its runtime
        // type.
        this.registerBinding(Key2.FullKey.class, new MultiTypeCallback(8), (MultiTypeAdapter.ItemBinder) new SwitchingCallbackAdapter(this, 8));
        this.registerBinding(Key2.ShortKey.class, new TypedCallbacks(8), (MultiTypeAdapter.ItemBinder) new DelegatingCallback3(this, 12));
        // Only onChanged is overridden, so range notifications such as inserts or removals leave
        // the pending items in place.
        this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                ContentCarouselAdapter.this.clickHandler.items.clear();
            }
        });
    }
}
