/*
 * Immutable record of a span object and its start, end and flags. Two records are equal when all
 * four fields match, and hashCode uses all four fields.
 */
package unnamed;

public final class SpanData<S> {

    public final S span;
    public final int start;
    public final int end;
    public final int flags;

    public SpanData(int start, int end, int flags, Object span) {
        // The cast is unchecked because of erasure, so a span of the wrong type fails only where
        // it is later used as S.
        this.span = (S) span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SpanData) {
            SpanData other = (SpanData) o;
            // Checks.equal compares the spans, so two records whose spans are both null can match.
            return Checks.equal(this.span, other.span) && start == other.start && end == other.end
                    && flags == other.flags;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null span contributes 0 before start, end and flags are mixed in.
        int result = (span != null ? span.hashCode() : 0) * 31;
        result = HashUtils.mix(start, result, 31);
        result = HashUtils.mix(end, result, 31);
        return Integer.hashCode(flags) + result;
    }

    @Override
    public final String toString() {
        return BuilderUtils.finish(new StringBuilder("SpanData(span=").append(span).append(", start=").append(start)
                .append(", end=").append(end).append(", flags="), flags, ")");
    }
}
