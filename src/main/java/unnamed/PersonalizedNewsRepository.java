package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The news categories the personalized news card is offered for (PersonalizedNewsAspect shows the
 * card only for a source among them and hides a shown card once its source leaves them). The
 * state is kept in memory; it starts with no categories, and no caller in the code fills it.
 */
public class PersonalizedNewsRepository {

    /** The repository's current categories (news editions by label key). */
    public static final class State {
        public final Set<LabelKey> categories;

        public State(Set<LabelKey> categories) {
            this.categories = categories;
        }
    }

    public State state = new State(Collections.emptySet());

    public final State getState() {
        return state;
    }
}
