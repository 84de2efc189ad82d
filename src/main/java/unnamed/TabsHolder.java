package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The in-app domain map (remote config INAPP_DOMAIN_MAP): which event to report when a page of a
 * domain is visited. Kept on disk and replaced when a new map is pushed; empty until one arrives.
 * Content: a count (unsigned short), then per rule the event name and the domain ("example.com"),
 * each a short string.
 */
public final class TabsHolder extends ContentCache<TabsHolder.TabRules> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new TabsHolder();

    /** One rule: the event and the domain's labels ("example.com" gives [example, com]). */
    public static final class UrlRule {
        public final String eventName;
        public final List<String> domainParts;

        public UrlRule(String eventName, List<String> domainParts) {
            this.eventName = eventName;
            this.domainParts = domainParts;
        }
    }

    public static final class TabRules {
        public final List<UrlRule> rules;

        public TabRules(List<UrlRule> rules) {
            this.rules = rules;
        }
    }

    public TabsHolder() {
        super(RemoteConfigType.INAPP_DOMAIN_MAP, 1, "inapp_domain_map");
    }

    public final TabRules getRules() {
        return getData();
    }

    @Override
    public TabRules createEmpty() {
        return new TabRules(Collections.emptyList());
    }

    @Override
    public TabRules readContent(ExtendedDataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        ArrayList<UrlRule> rules = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String eventName = in.readShortString();
            String domain = in.readShortString();
            // A rule without an event or a domain can never be reported, so it is not kept.
            if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(domain)) {
                continue;
            }
            rules.add(new UrlRule(eventName,
                    Collections.unmodifiableList(Arrays.asList(domain.toLowerCase(Locale.US).split("\\.")))));
        }
        return new TabRules(Collections.unmodifiableList(rules));
    }

    @Override
    public TabRules parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
