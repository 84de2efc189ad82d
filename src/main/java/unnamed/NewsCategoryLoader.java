package unnamed;

import com.opera.android.news.NewsFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Loads the news categories through the news facade (NewsFeedCallback3 asks its manifest loader)
 * and keeps the categories last loaded for each edition (label key).
 */
public final class NewsCategoryLoader {
    public final Supplier<NewsFacade> newsFacade;
    /** The categories last delivered for an edition. */
    public final Map<LabelKey, List<Category>> categoriesByEdition = new HashMap<>();

    public NewsCategoryLoader(Supplier<NewsFacade> newsFacade) {
        this.newsFacade = newsFacade;
    }

    /**
     * Hears one load: its callback gets Left(the categories) when they came, or Right(the
     * onboarding policy to fall back on) when they did not (FavoriteFilterCallback).
     */
    public final class Listener {
        public final Consumer<Either> callback;

        public Listener(Consumer<Either> callback) {
            this.callback = callback;
        }

        /** The loaded categories; with a label key, they are kept as that edition's. */
        public final void deliver(LabelKey labelKey, ArrayList categories) {
            if (labelKey != null) {
                synchronized (categoriesByEdition) {
                    categoriesByEdition.put(labelKey, categories);
                }
            }
            callback.accept(new Either.Left<>(categories));
        }
    }
}
