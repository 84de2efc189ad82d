package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Emoji list items are their strings: the same string is the same, unchanged item. */
public final class EmojiDiffCallback extends DiffUtil.ItemCallback<String> {
    @Override
    public boolean areItemsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }
}
