package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * What a pushed news dashboard link opens, by the feed type it names: the kind of notification and
 * the action taken. Types in excludedTypes open nothing.
 */
public final class NewsActions {

    /** A notification kind and the action it takes. */
    public static final class NewsAction {
        public final NotificationBase.Type type;
        public final int actionKind;

        public NewsAction(NotificationBase.Type type, int actionKind) {
            this.type = type;
            this.actionKind = actionKind;
        }
    }

    public static final Map<String, NewsAction> actionsByType;
    public static final Set<String> excludedTypes = Collections.emptySet();

    static {
        HashMap<String, NewsAction> actions = new HashMap<>();
        actions.put("main_feed", new NewsAction(NotificationBase.Type.NEWS_ARTICLE, 5));
        actions.put("match", new NewsAction(NotificationBase.Type.LIVE_SCORE, 9));
        actionsByType = Collections.unmodifiableMap(actions);
    }

    private NewsActions() {
    }
}
