/*
 * Function object that, given transform parameters, writes a scale into the first slot of the
 * touch handler's pending-scale array: the frame view's current horizontal scale divided by the
 * parameters' scale.
 */
package unnamed;

import android.view.View;

import com.opera.hype.image.editor.EditImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditImageScaleLambda extends LambdaBase<Unit> implements Function1<TransformParams, Unit> {
    public final EditImage.TouchTarget editImage;
    public final EditImage.TouchHandler output;

    public EditImageScaleLambda(EditImage.TouchTarget editImage, EditImage.TouchHandler output) {
        super(1);
        this.editImage = editImage;
        this.output = output;
    }

    @Override
    public final Unit invoke(TransformParams transform) {
        TransformParams params = transform;
        float[] pendingScale = this.output.getPendingScale();
        View view = this.editImage.getBox().frame;
        // Example: a frame at scaleX 2.0 with params.scale 4.0 stores 0.5; a params.scale of 0
        // gives Infinity, or NaN when scaleX is also 0, under float division.
        float scale = view.getScaleX() / params.scale;
        view.getScaleY();
        TransformMode mode = TransformMode.DEFAULT;
        pendingScale[0] = scale;
        return Unit.INSTANCE;
    }
}
