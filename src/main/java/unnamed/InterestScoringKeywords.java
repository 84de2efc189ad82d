package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The keywords the server pushes for interest scoring (remote config INTEREST_SCORING_KEYWORDS),
 * kept on disk and replaced when a new list is pushed; none until a list arrives. Content: a count
 * (unsigned short) and that many short strings.
 */
public final class InterestScoringKeywords extends ContentCache<Set<String>> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new InterestScoringKeywords();

    public InterestScoringKeywords() {
        super(RemoteConfigType.INTEREST_SCORING_KEYWORDS, 1, "interest_scoring_keywords");
    }

    @Override
    public Set<String> createEmpty() {
        return Collections.emptySet();
    }

    @Override
    public Set<String> readContent(ExtendedDataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        HashSet<String> keywords = new HashSet<>(count);
        for (int i = 0; i < count; i++) {
            String keyword = in.readShortString();
            if (keyword != null) {
                keywords.add(keyword);
            }
        }
        return Collections.unmodifiableSet(keywords);
    }

    @Override
    public Set<String> parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
