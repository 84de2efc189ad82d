package unnamed;

/** The browser toolbar's controller: its scroll animator, null while none runs. */
public class BrowserToolbarController {
    public ToolbarScrollAnimator scrollAnimator;
}
