package unnamed;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit that moves a canvas to the editor's image (Rasterizer): the image's top left corner is
 * drawn at the canvas's origin, so the canvas holds the image and the objects drawn on it.
 */
public final class CanvasDrawer implements Function1<TransformParams, Unit> {
    public final Canvas canvas;

    public CanvasDrawer(Canvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        canvas.translate(-params.offset.x, -params.offset.y);
        return Unit.INSTANCE;
    }
}
