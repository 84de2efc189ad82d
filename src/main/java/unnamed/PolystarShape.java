package unnamed;

import android.graphics.PointF;

/**
 * A star or polygon item of a vector animation's shape group (type 1 is the star, with inner
 * radius and roundness; the others are null for a polygon): its point count, position, rotation,
 * radii and roundness (percent), each animated. PolystarContent draws it.
 */
public final class PolystarShape {
    public final String name;
    public final int type;
    public final DropShadowEffect.FloatValue points;
    public final AnimatableValueBase<PointF, PointF> position;
    public final DropShadowEffect.FloatValue rotation;
    public final DropShadowEffect.FloatValue innerRadius;
    public final DropShadowEffect.FloatValue outerRadius;
    public final DropShadowEffect.FloatValue innerRoundness;
    public final DropShadowEffect.FloatValue outerRoundness;
    public final boolean hidden;
    public final boolean reversed;

    public PolystarShape(String name, int type, DropShadowEffect.FloatValue points, AnimatableValueBase<PointF, PointF> position,
                         DropShadowEffect.FloatValue rotation, DropShadowEffect.FloatValue innerRadius,
                         DropShadowEffect.FloatValue outerRadius, DropShadowEffect.FloatValue innerRoundness,
                         DropShadowEffect.FloatValue outerRoundness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
        this.reversed = reversed;
    }
}
