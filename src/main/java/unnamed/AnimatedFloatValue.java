package unnamed;

/**
 * An animation's float property, as a shape model holds it (TrimPathShape's start, end and offset).
 * Its holders read nothing from it.
 */
public class AnimatedFloatValue {
}
