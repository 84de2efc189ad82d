package unnamed;

import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

/** The selection clients' shared types (the clients themselves are EventSinks). */
public final class SelectionClient {
    private SelectionClient() {
    }

    /** What classifying a selection gave: the suggested selection and its classification, either may be null. */
    public static final class Result {
        public TextClassification textClassification;
        public TextSelection textSelection;
    }
}
