package unnamed;

import com.opera.android.feed.LocalNewsSuggestionAspect;
import com.opera.api.Callback;

/**
 * A view holder's callback, by kind. Kind 15: the local news repository's listener for a
 * suggestion row — a new country code reloads the row's flag image.
 */
public final class HolderCallbackDispatcher implements Callback<String> {
    public final LocalNewsSuggestionAspect.LocalNewsSuggestionViewHolder holder;
    public final int kind;

    public HolderCallbackDispatcher(LocalNewsSuggestionAspect.LocalNewsSuggestionViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onResult2(String countryCode) {
        switch (kind) {
            case 15:
                holder.loadFlagImage();
                return;
            default:
                throw new IllegalStateException("HolderCallbackDispatcher kind " + kind);
        }
    }
}
