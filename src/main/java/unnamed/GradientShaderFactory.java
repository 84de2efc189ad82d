package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int endColor;
    public final int startColor;

    public GradientShaderFactory(int i, int i2) {
        this.startColor = i;
        this.endColor = i2;
    }

    @Override // android.graphics.drawable.ShapeDrawable.ShaderFactory
    public final Shader resize(int i, int i2) {
        return new LinearGradient(0.0f, 0.0f, i, i2, new int[]{this.startColor, this.endColor}, (float[]) null, Shader.TileMode.CLAMP);
    }
}
