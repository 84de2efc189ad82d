package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Texts the server pushes for promotions (remote config LOCALIZED_STRINGS), each in several
 * languages: the one for the device's language is shown, or none (the caller then shows its
 * bundled text).
 * <p>
 * Content: the number of texts, then for each its key (int) and its translations: their number,
 * then each language tag ("pt-BR", "pt", ...) and text as short strings.
 */
public final class PromoController extends ContentCache<PromoController.MessageProvider> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new PromoController();

    /** The pushed texts by key, each by language tag. */
    public static final class MessageProvider {
        public final Map<Integer, Map<String, String>> texts;

        public MessageProvider(Map<Integer, Map<String, String>> texts) {
            this.texts = texts;
        }

        /** The text of that key in the device's language (region first), or null when there is none. */
        public String getText(Context context, int key) {
            Map<String, String> translations = texts.get(key);
            if (translations == null) {
                return null;
            }
            Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale;
            String text = translations.get(locale.toLanguageTag());
            if (text == null && !locale.getCountry().isEmpty()) {
                text = translations.get(locale.getLanguage() + "-" + locale.getCountry());
            }
            return text != null ? text : translations.get(locale.getLanguage());
        }

        public String getMessage(Context context, int key) {
            return getText(context, key);
        }
    }

    public PromoController() {
        super(RemoteConfigType.LOCALIZED_STRINGS, 17, "localized_strings");
    }

    public static PromoController getInstance(Context context) {
        return (PromoController) ContentCache.getOrCreate(context, RemoteConfigType.LOCALIZED_STRINGS, FACTORY);
    }

    public static PromoController from(Context context) {
        return getInstance(context);
    }

    public static PromoController get(Context context) {
        return getInstance(context);
    }

    public MessageProvider getMessageProvider() {
        return getContent();
    }

    @Override
    public MessageProvider createEmpty() {
        return new MessageProvider(new HashMap<>());
    }

    @Override
    public MessageProvider readContent(ExtendedDataInputStream in) throws IOException {
        int count = in.readInt();
        Map<Integer, Map<String, String>> texts = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int key = in.readInt();
            int translations = in.readInt();
            Map<String, String> byLanguage = new HashMap<>();
            for (int k = 0; k < translations; k++) {
                String language = in.readShortString();
                String text = in.readShortString();
                if (language != null && text != null) {
                    byLanguage.put(language, text);
                }
            }
            texts.put(key, byLanguage);
        }
        return new MessageProvider(texts);
    }

    @Override
    public MessageProvider parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }

    /** The one feed item this section shows as the start page's header (StartPageController's speed dial). */
    public final Item item = new Item();

    /** The header item of a section; rebound when the section's settings change. */
    public static final class Item extends FeedItem {
    }
}
