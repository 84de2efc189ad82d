/*
 * An immutable description of an animated trim path, with start, end and offset values plus an
 * index and a simultaneous flag. createContent turns it into a TrimPathContent for a layer.
 */
package unnamed;

public final class TrimPathShape implements ShapeModel {
    public final int index;
    public final AnimatedFloatValue start;
    public final AnimatedFloatValue end;
    public final AnimatedFloatValue offset;
    public final boolean simultaneous;

    public TrimPathShape(String name, int index, AnimatedFloatValue start, AnimatedFloatValue end, AnimatedFloatValue offset, boolean simultaneous) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.simultaneous = simultaneous;
    }

    @Override
    public final ContentItem createContent(AnimationHost host, AnimationHost layer) {
        // Each call builds a new TrimPathContent bound to the given layer.
        return new TrimPathContent(layer, this);
    }

    @Override
    public final String toString() {
        // The text lists only start, end and offset, each through its own toString; index and
        // simultaneous are left out.
        StringBuilder sb = new StringBuilder("Trim Path: {start: ");
        sb.append(start);
        sb.append(", end: ");
        sb.append(end);
        sb.append(", offset: ");
        sb.append(offset);
        sb.append("}");
        return sb.toString();
    }
}
