package unnamed;

/** Content of a vector animation that changes the shapes drawn before it (rounded corners ...). */
public interface ShapeModifierContent extends ContentItem {
    /** The shape as modified; may be the given one changed in place. */
    ShapeData2 modifyShape(ShapeData2 shape);
}
