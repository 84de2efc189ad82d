package unnamed;

/** A spec that can be copied; CloneableSpec adds Cloneable to it. */
public interface CopyableSpec {
}
