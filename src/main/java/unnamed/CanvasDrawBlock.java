package unnamed;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An edit that draws on a separate layer of the canvas: the block draws into the layer, which is
 * then composited back, so clears and clips in the block touch only what the block drew.
 */
public final class CanvasDrawBlock implements Function1<TransformParams, Unit> {
    public final Canvas canvas;
    public final Function2<Canvas, TransformParams, Unit> block;

    public CanvasDrawBlock(Canvas canvas, Function2<Canvas, TransformParams, Unit> block) {
        this.canvas = canvas;
        this.block = block;
    }

    @Override
    public final Unit invoke(TransformParams params) {
        int count = canvas.saveLayer(null, null);
        try {
            block.invoke(canvas, params);
        } finally {
            canvas.restoreToCount(count);
        }
        return Unit.INSTANCE;
    }
}
