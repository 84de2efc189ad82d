/*
 * Edit text that passes each non-empty edited text to an EditTextHelper. The helper is built
 * lazily with the view's context on the first non-empty change. Empty or null text skips the
 * helper, so a field that stays empty never creates one.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class WatchedEditText extends AppCompatEditText {
    public final Lazy helper;

    public class TextChangeWatcher implements TextWatcher {
        public TextChangeWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean isEmpty;
            if (editable == null || editable.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                ((EditTextHelper) WatchedEditText.this.helper.getValue()).process(editable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    public WatchedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The lazy helper is assigned before the watcher is added, so afterTextChanged never runs
        // while helper is still unset.
        this.helper = LazyKt.lazy(new WatchedEditTextHelperFactory(context));
        addTextChangedListener(new TextChangeWatcher());
    }
}
