package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * The six history sources the suggested sites are made from (SuggestedSitesModel.historyRepo).
 * A refresh fetches all six into one Merger, which hands the six lists on together as
 * CategoryLists once every source has answered.
 */
public final class SitesRepository {
    /** One source: fetch delivers its current list to the callback. */
    public interface Source {
        void fetch(Callback callback);
    }

    public final Source firstSource;
    public final Source secondSource;
    public final Source thirdSource;
    public final Source fourthSource;
    public final Source fifthSource;
    public final Source sixthSource;

    public SitesRepository(Source firstSource, Source secondSource, Source thirdSource,
            Source fourthSource, Source fifthSource, Source sixthSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.fifthSource = fifthSource;
        this.sixthSource = sixthSource;
    }

    /** Gathers the six sources' lists; the callback gets them once all six are in. */
    public static final class Merger {
        public final Callback<CategoryLists> callback;
        private final List[] lists = new List[6];
        private int received;

        public Merger(Callback<CategoryLists> callback) {
            this.callback = callback;
        }

        /** The list of source index (0 to 5); a source answering twice keeps its latest list. */
        public final void accept(int index, List list) {
            if (lists[index] == null) {
                received++;
            }
            lists[index] = list;
            if (received == lists.length) {
                callback.onResult(new CategoryLists(lists[0], lists[1], lists[2], lists[3], lists[4], lists[5]));
            }
        }

        /** The first source's list as CallbackDispatcher kind 23 sets it; refresh hands it in. */
        public List sites;

        public final void refresh() {
            accept(0, sites);
        }
    }
}
