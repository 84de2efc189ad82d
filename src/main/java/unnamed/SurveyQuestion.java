package unnamed;

import java.util.List;

/** A question of an interactive ad: its kind (1 single choice, 2 multiple choice), text and choices. */
public final class SurveyQuestion {
    public final int type;
    public final String text;
    public final List<String> choices;

    public SurveyQuestion(int type, String text, List<String> choices) {
        this.type = type;
        this.text = text;
        this.choices = choices;
    }
}
