package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit run on an EditImage's session after one text of the image model changed: that text's
 * box takes the image's current transform again (the other boxes are left as they are).
 */
public final class TextBoxSync implements Function1<TransformParams, Unit> {
    public final TextBoxController box;

    public TextBoxSync(TextBoxController box) {
        this.box = box;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        this.box.applyTransform(params);
        return Unit.INSTANCE;
    }
}
