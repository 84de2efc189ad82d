package unnamed;

import com.opera.hype.image.editor.EditImage;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit run on an EditImage's session (EditImageSession.applyEdit) after its image changed:
 * every text box takes the image's transform again, as after a layout of its frame.
 */
public final class EditImageInvalidator implements Function1<TransformParams, Unit> {
    public final EditImage image;

    public EditImageInvalidator(EditImage image) {
        this.image = image;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        Iterator<TextBoxController> boxes = image.getBoxes().iterator();
        while (boxes.hasNext()) {
            boxes.next().applyTransform(params);
        }
        return Unit.INSTANCE;
    }
}
