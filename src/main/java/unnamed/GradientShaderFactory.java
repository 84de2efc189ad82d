/*
 * Supplies a ShapeDrawable with a two-color linear gradient shader, rebuilt for each new size.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int endColor;
    public final int startColor;

    public GradientShaderFactory(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override // android.graphics.drawable.ShapeDrawable.ShaderFactory
    public final Shader resize(int width, int height) {
        // Runs diagonally from (0,0) to (width,height); null positions spread the two colors
        // evenly, and CLAMP repeats the end colors past the gradient's ends.
        return new LinearGradient(0.0f, 0.0f, width, height, new int[]{this.startColor, this.endColor}, (float[]) null, Shader.TileMode.CLAMP);
    }
}
