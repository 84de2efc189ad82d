package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

/** Stored preference items. */
public final class Preferences {
    /** A stored list preference kept by an AutofillLoader (its saved list). */
    public static final class EnumPrefItem {
        public final AutofillLoader owner;

        public EnumPrefItem(AutofillLoader owner) {
            this.owner = owner;
        }

        /** Hands the stored list (as a load result's files) to the callback, which edits and saves it. */
        public void update(Callback<AutofillLoader.LoadResult> callback) {
            AutofillLoader.LoadResult result = new AutofillLoader.LoadResult();
            result.files = new ArrayList(this.owner.stored);
            callback.onResult(result);
        }
    }
}
