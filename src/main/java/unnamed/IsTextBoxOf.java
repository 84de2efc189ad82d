package unnamed;

import android.view.View;

import com.opera.hype.image.editor.BaseText;

import kotlin.jvm.functions.Function1;

/**
 * True for a child view that is the frame of a text box showing the given text.
 */
public final class IsTextBoxOf implements Function1<View, Boolean> {
    public final BaseText text;

    public IsTextBoxOf(BaseText text) {
        this.text = text;
    }

    @Override
    public final Boolean invoke(View view) {
        TextBoxController box = TextBoxOfView.INSTANCE.invoke(view);
        return box != null && box.textModel == text;
    }
}
