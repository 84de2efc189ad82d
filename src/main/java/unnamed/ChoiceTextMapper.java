package unnamed;

import com.google.common.base.Function;

/** The text of a checked answer of an interactive ad's question. */
public final class ChoiceTextMapper implements Function<InteractiveAdViewHolder.QuestionViewHolder.ChoiceOption, String> {
    public final int kind;

    public ChoiceTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(InteractiveAdViewHolder.QuestionViewHolder.ChoiceOption option) {
        return option.text;
    }
}
