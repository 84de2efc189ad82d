package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A request to install feature modules of the app: the names of the modules. */
public final class LanguageRequest {
    /** The names of the modules to install. */
    public final List<String> language;

    public LanguageRequest(Builder builder) {
        this.language = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    /** Collects the module names; callers know the list under two names. */
    public static class Builder {
        public final ArrayList<String> modules = new ArrayList<>();
        public final ArrayList<String> languages = modules;
    }

    public static final class LanguageRequestBuilder extends Builder {
    }
}
