package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The news editions on offer and the one chosen: each offered edition with its label resources,
 * the editions in order of preference (primary, secondary, tertiary), the selected edition and the
 * edition whose language categories are translated into. The selected edition is also read as
 * locale, labelKey and key.
 */
public class LabelSource {
    public final Map<LabelKey, LabelResource> labels;
    public final Set<LabelKey> primaryLocales;
    public final Set<LabelKey> secondaryLocales;
    public final Set<LabelKey> tertiaryLocales;
    public final LabelKey selected;
    public final LabelKey translationLocale;
    public final LabelKey locale;
    public final LabelKey labelKey;
    public final LabelKey key;

    public LabelSource(Map<LabelKey, LabelResource> labels, Set<LabelKey> primaryLocales,
            Set<LabelKey> secondaryLocales, Set<LabelKey> tertiaryLocales, LabelKey selected,
            LabelKey translationLocale) {
        this.labels = labels;
        this.primaryLocales = primaryLocales;
        this.secondaryLocales = secondaryLocales;
        this.tertiaryLocales = tertiaryLocales;
        this.selected = selected;
        this.translationLocale = translationLocale;
        this.locale = selected;
        this.labelKey = selected;
        this.key = selected;
    }

    public LabelSource(LabelSource other) {
        this(other.labels, other.primaryLocales, other.secondaryLocales, other.tertiaryLocales, other.selected,
                other.translationLocale);
    }
}
