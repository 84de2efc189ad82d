package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.StylingImageView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageItemViewHolder(ImageItemBinding binding, VpnStateItem listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Image clicks go through a LocationIconUpdater that holds this holder and the listener.
        ViewUtils.setClickListener((StylingImageView) binding.image, new LocationIconUpdater(this, listener));
    }
}
