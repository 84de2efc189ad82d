/*
 * Moves input from the number field to the month field of a CardEditorFragment when the editor's
 * next action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;


public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CardEditorFragment owner;

    public EditorActionListener(CardEditorFragment cardEditorFragment) {
        this.owner = cardEditorFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CardEditorFragment cardEditorFragment = this.owner;
        cardEditorFragment.getClass();
        // Action 5 is "next": move focus on to the spinner field.
        if (i != 5) {
            // Any other action returns false, so the text view keeps its default handling.
            return false;
        }
        ViewUtils.hideKeyboard(textView);
        cardEditorFragment.views.numberLayout.clearFocus();
        cardEditorFragment.views.month.inputLayout.requestFocus();
        // The keyboard is hidden first. Focus alone does not run the month field's click handling,
        // so performClick is also called.
        cardEditorFragment.views.month.inputLayout.performClick();
        return true;
    }
}
