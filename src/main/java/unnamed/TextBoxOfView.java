package unnamed;

import android.view.View;

import com.browser.operb.R;

import kotlin.jvm.functions.Function1;

/**
 * The text box whose frame a view is (TextBoxController tags its frame with itself), or null for
 * any other view.
 */
public final class TextBoxOfView implements Function1<View, TextBoxController> {
    public static final TextBoxOfView INSTANCE = new TextBoxOfView();

    private TextBoxOfView() {
    }

    @Override
    public final TextBoxController invoke(View view) {
        Object tag = view.getTag(R.id.hype_ie_text_tag);
        return tag instanceof TextBoxController ? (TextBoxController) tag : null;
    }
}
