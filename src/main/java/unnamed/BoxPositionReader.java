package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.opera.hype.image.editor.EditImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit run when a moved text box is let go: the centre of the box's frame, in view pixels, is
 * written into position as a fraction of the displayed image (TransformParams.normalize), and the
 * frame's drag translation is cleared.
 */
public final class BoxPositionReader implements Function1<TransformParams, Unit> {
    public final PointF position;
    public final EditImage.TouchTarget target;

    public BoxPositionReader(PointF position, EditImage.TouchTarget target) {
        this.position = position;
        this.target = target;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        View frame = target.getBox().frame;
        // The frame's layout box plus its drag translation; the centre is what applyTransform
        // places on the model location.
        float centreX = frame.getLeft() + frame.getTranslationX() + frame.getWidth() / 2f;
        float centreY = frame.getTop() + frame.getTranslationY() + frame.getHeight() / 2f;
        position.set(params.normalize(centreX, centreY));
        // The drag now lives in the position, which the box's next transform turns into margins.
        frame.setTranslationX(0f);
        frame.setTranslationY(0f);
        return Unit.INSTANCE;
    }
}
