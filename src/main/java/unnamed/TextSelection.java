package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.textclassifier.TextClassification;

/**
 * What classifying a text selection gives back: how far the selection's ends move to cover the
 * whole entity, and the action offered for it (label, icon, intent or click listener). An empty
 * result moves nothing and offers nothing.
 */
public final class TextSelection {
    private TextSelection() {
    }

    /** Receives the result of one classification request. */
    public interface ResultCallback {
        void onClassified(Result result);
    }

    public static final class Result {
        public int startAdjust;
        public int endAdjust;
        public CharSequence label;
        public Drawable icon;
        public Intent intent;
        public View.OnClickListener onClickListener;
        public TextClassification textClassification;
        public android.view.textclassifier.TextSelection textSelection;

        /** Whether the selection's ends move. */
        public boolean adjustSelection() {
            return startAdjust != 0 || endAdjust != 0;
        }
    }
}
