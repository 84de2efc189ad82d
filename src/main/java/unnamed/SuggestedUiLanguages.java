package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The UI languages the server suggests (SUGGESTED_UI_LANGUAGES): a list of language tags, kept on
 * disk and replaced when a new list is pushed. Until a list arrives none is suggested.
 */
public final class SuggestedUiLanguages extends ContentCache<List<String>> {
    public static final ContentCache.HandlerFactory FACTORY = context -> new SuggestedUiLanguages();

    public SuggestedUiLanguages() {
        super(RemoteConfigType.SUGGESTED_UI_LANGUAGES, 1, "suggested_ui_languages");
    }

    @Override
    public List<String> createEmpty() {
        return Collections.emptyList();
    }

    /** A count, then each language tag as a short string. */
    @Override
    public List<String> readContent(ExtendedDataInputStream in) throws IOException {
        int count = in.readInt();
        ArrayList<String> languages = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            languages.add(in.readShortString());
        }
        return Collections.unmodifiableList(languages);
    }

    @Override
    public List<String> parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
