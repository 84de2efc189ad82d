package unnamed;

import java.util.Collections;

/** A survey question of the ad as the card shows it: a question without choices gets an empty list. */
public final class QuestionMapper implements MapFunction<SurveyQuestion, SurveyQuestion> {
    @Override
    public SurveyQuestion apply(SurveyQuestion question) {
        return new SurveyQuestion(question.type, question.text,
                question.choices != null ? question.choices : Collections.<String>emptyList());
    }
}
