/*
 * List adapter that shows emoji strings, one EmojiTextView each, and reports taps to a listener.
 * The constructor's list is submitted at once, and EmojiDiffCallback compares items on later
 * submissions. Each holder keeps the emoji it last bound, so its single click listener reports the
 * right one after recycling.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.hype.emoji.EmojiTextView;

import java.util.ArrayList;

public final class EmojiAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final OnEmojiClickListener listener;

    public EmojiAdapter(ArrayList recentEmojis, OnEmojiClickListener listener) {
        super(new EmojiDiffCallback());
        this.listener = listener;
        submitList(recentEmojis);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The layout's root
        // must be an EmojiTextView for the cast below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hype_ie_emoji, parent, false);
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        }
        EmojiTextView emojiView = (EmojiTextView) view;
        EmojiRootHolder binding = new EmojiRootHolder(emojiView);
        OnEmojiClickListener listener = this.listener;
        return new EmojiViewHolder(binding, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder emojiHolder = (EmojiViewHolder) holder;
        // The click listener reads this stored emoji, so rebinding a recycled holder changes what
        // a tap reports.
        String emoji = emojiHolder.emoji = (String) getCurrentList().get(position);
        emojiHolder.binding.emojiView.setText(emoji);
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    public static final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public String emoji;
        public final EmojiRootHolder binding;

        public EmojiViewHolder(EmojiRootHolder binding, OnEmojiClickListener listener) {
            super(binding.emojiView);
            this.binding = binding;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    String emoji = EmojiViewHolder.this.emoji;
                    // A tap before the first bind finds emoji null and is ignored.
                    if (emoji != null) {
                        listener.onEmojiClick(emoji);
                    }
                }
            });
        }
    }
}
