package unnamed;

/**
 * Where a page's context menu sends a link or an image the user shares to the flow; the option
 * is offered only while isEnabled().
 */
public interface MenuItems {
    boolean isEnabled();
}
