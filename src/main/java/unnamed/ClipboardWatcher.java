package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Patterns;

import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.android.suggestion.SuggestionProviderBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * The clipboard suggestion provider of the omnibox (provider id 4). It watches the system
 * clipboard: a new clip becomes the pending paste suggestion (type 12 for a URL, 13 for text),
 * offered for an empty query. The omnibox may also offer one extra suggestion of its own (the
 * copy-link row, type 14). count tells how many times the pending item was shown; the omnibox
 * drops it once it was shown more than 5 times.
 */
public final class ClipboardWatcher extends SuggestionProviderBridge {
    public final Context context;
    public final ClipboardSuggestions clipboard;
    public final CallbackHolder listener;
    public Suggestion pendingItem;
    public Suggestion lastShown;
    public Suggestion offered;
    public int count;

    public ClipboardWatcher(Context context, ClipboardManager clipboardManager, CallbackHolder listener) {
        super(4);
        this.context = context;
        this.clipboard = new ClipboardSuggestions(clipboardManager);
        this.listener = listener;
        clipboardManager.addPrimaryClipChangedListener(() -> setItem(readClip()));
    }

    /** The current clip as a paste suggestion, or null when it holds no text. */
    public final Suggestion readClip() {
        ClipData clip;
        try {
            clip = clipboard.clipboardManager.getPrimaryClip();
        } catch (SecurityException e) {
            return null;
        }
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = ClipboardSuggestions.ItemReader.readItemText(clip.getItemAt(0));
        if (text == null || text.toString().trim().isEmpty()) {
            return null;
        }
        String value = text.toString().trim();
        boolean isUrl = Patterns.WEB_URL.matcher(value).matches();
        clipboard.fallbackUrl = isUrl ? value : null;
        ClipboardSuggestions.Entry source = new ClipboardSuggestions.Entry("clipboard", clipboard, true);
        return new Suggestion(isUrl ? 12 : 13, value, "", null, source, value, Integer.MAX_VALUE - 1, "", 0, -1);
    }

    /** Replaces the pending paste suggestion; its show count starts over. */
    public final void setItem(Suggestion item) {
        this.pendingItem = item;
        this.count = 0;
    }

    /** Sets (or with null clears) the omnibox's own extra suggestion. */
    public final void offer(Suggestion item) {
        this.offered = item;
    }

    @Override
    public final void search(String query, boolean incognitoMode, SuggestionListCallback callback) {
        List<Suggestion> result = new ArrayList<>(2);
        if (offered != null) {
            result.add(offered);
        }
        if (pendingItem != null && (query == null || query.isEmpty())) {
            result.add(pendingItem);
            if (lastShown != pendingItem) {
                lastShown = pendingItem;
                count++;
            }
        }
        callback.onSuggestions(result);
    }

    @Override
    public final void cancel() {
    }

    /** The clip may have changed while the app could not read it (SuggestionsController on regaining focus): read it again, as the clipboard listener does. */
    public final void onPrimaryClipChanged() {
        setItem(readClip());
    }
}
