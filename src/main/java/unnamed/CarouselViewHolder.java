package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.content_carousel.ContentCarouselViewModel;

/** The feed's content carousel widget: its item list shows the carousel adapter's items. */
public final class CarouselViewHolder extends ItemViewHolder2 {
    public final BubbleMenuBinding binding;
    public final ContentCarouselAdapter adapter;
    public final ContentCarouselViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public CarouselViewHolder(BubbleMenuBinding binding, ContentCarouselAdapter adapter, ContentCarouselViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.root);
        this.binding = binding;
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        ((RecyclerView) binding.items).setAdapter(adapter);
    }
}
