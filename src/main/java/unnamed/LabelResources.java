package unnamed;

import com.browser.operb.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * The label resources of the news editions (RecommendationLoader.LanguageResolveTask): each
 * edition, by its region and language codes, is named by its region's name, with its language's
 * name as the detail that tells apart editions of one region. An edition without an entry has no
 * label, and resolve gives null for it.
 */
public final class LabelResources {
    private static final HashMap<LabelKey, LabelResource> LABELS = new HashMap<>();

    static {
        put("zz", "en", R.string.edition_region_zz, R.string.edition_language_en);
        put("us", "en", R.string.edition_region_us, R.string.edition_language_en);
        put("gb", "en", R.string.edition_region_gb, R.string.edition_language_en);
        put("in", "en", R.string.edition_region_in, R.string.edition_language_en);
        put("in", "hi", R.string.edition_region_in, R.string.edition_language_hi);
        put("ng", "en", R.string.edition_region_ng, R.string.edition_language_en);
        put("ke", "en", R.string.edition_region_ke, R.string.edition_language_en);
        put("za", "en", R.string.edition_region_za, R.string.edition_language_en);
        put("gh", "en", R.string.edition_region_gh, R.string.edition_language_en);
        put("de", "de", R.string.edition_region_de, R.string.edition_language_de);
        put("fr", "fr", R.string.edition_region_fr, R.string.edition_language_fr);
        put("es", "es", R.string.edition_region_es, R.string.edition_language_es);
        put("it", "it", R.string.edition_region_it, R.string.edition_language_it);
        put("pl", "pl", R.string.edition_region_pl, R.string.edition_language_pl);
        put("ru", "ru", R.string.edition_region_ru, R.string.edition_language_ru);
        put("br", "pt", R.string.edition_region_br, R.string.edition_language_pt);
        put("pt", "pt", R.string.edition_region_pt, R.string.edition_language_pt);
        put("id", "id", R.string.edition_region_id, R.string.edition_language_id);
        put("vn", "vi", R.string.edition_region_vn, R.string.edition_language_vi);
        put("bd", "bn", R.string.edition_region_bd, R.string.edition_language_bn);
    }

    private LabelResources() {
    }

    private static void put(String country, String language, int nameRes, int detailRes) {
        LABELS.put(new LabelKey(country, language), new LabelResource(nameRes, detailRes));
    }

    /** The edition's label resources; null when the key has no edition label. */
    public static LabelResource resolve(LabelKey key) {
        if (key == null || key.country == null || key.language == null) {
            return null;
        }
        return LABELS.get(new LabelKey(key.country.toLowerCase(Locale.US), key.language.toLowerCase(Locale.US)));
    }
}
