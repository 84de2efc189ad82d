package unnamed;

/** What the user has put into the VPN feedback dialog: the chosen rating, the comment and whether it was sent. */
public final class FeedbackInput {
    public static final FeedbackInput INITIAL = new FeedbackInput(null, "", false);

    public final Integer rating;
    public final CharSequence comment;
    public final boolean submitted;

    public FeedbackInput(Integer rating, CharSequence comment, boolean submitted) {
        this.rating = rating;
        this.comment = comment;
        this.submitted = submitted;
    }

    /** A copy of input with the given values; a set bit of keep (1 rating, 2 comment, 4 submitted) keeps input's own. */
    public static FeedbackInput copy(FeedbackInput input, Integer rating, CharSequence comment, boolean submitted, int keep) {
        return new FeedbackInput((keep & 1) != 0 ? input.rating : rating,
                (keep & 2) != 0 ? input.comment : comment,
                (keep & 4) != 0 ? input.submitted : submitted);
    }
}
