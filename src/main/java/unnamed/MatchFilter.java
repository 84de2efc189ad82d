package unnamed;

/** The filter the live score matches are loaded with. */
public final class MatchFilter extends LiveScoreFilter {
    public MatchFilter(LinkSource linkSource) {
        super(linkSource);
    }
}
