/*
 * Singleton function that reads a view's hype_ie_text_tag tag. It returns the tag as a
 * TextBoxController, or null when the tag is missing or of another type.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HypeTextTagExtractor extends Lambda implements Function1 {
    public static final HypeTextTagExtractor INSTANCE = new HypeTextTagExtractor();

    public HypeTextTagExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        Object tag = view.getTag(com.browser.operb.R.id.hype_ie_text_tag);
        return tag instanceof TextBoxController ? (TextBoxController) tag : null;
    }
}
