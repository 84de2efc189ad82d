package com.opera.android.messengers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the messengers list: its binding holds the row's content, whose icon is re-tinted on
 * every theme change (ThemeClickListener kind 1).
 */
public final class MessengersViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public MessengersViewHolder(RowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /** The row: its root view and its content. */
    public static final class RowBinding {
        public final View root;
        public final ContentBinding content;

        public RowBinding(View root, ContentBinding content) {
            this.root = root;
            this.content = content;
        }
    }

    /** The row's content: the messenger's icon. */
    public static final class ContentBinding {
        public final ImageView icon;

        public ContentBinding(ImageView icon) {
            this.icon = icon;
        }
    }
}
