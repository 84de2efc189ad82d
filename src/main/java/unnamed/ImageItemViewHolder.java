/*
 * Holds an image item binding as a RecyclerView row and sends clicks on its image to a
 * LocationIconUpdater made from this holder and the listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;


public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageItemViewHolder(ImageItemBinding binding, VpnStateItem listener) {
        super(binding.getRoot());
        this.binding = binding;
        ViewUtils.setClickListener(binding.image, new LocationIconUpdater(this, listener));
    }
}
