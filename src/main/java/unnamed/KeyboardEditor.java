package unnamed;

/**
 * The state of text being composed through the keyboard's input connection: how many edits are
 * batched, where the composition starts and how far the cursor is into it, and whether it changed
 * since it was last reported.
 */
public final class KeyboardEditor {
    public int count;
    public int index;
    public int offset;
    public boolean dirty;
}
