package unnamed;

/**
 * The start page background band's listener (kind 27): it ties the band to its start page
 * controller, whose feed the scroll view checks before drawing the band.
 */
public final class PageCallback implements StartPageController.BackgroundDecoration.Listener {
    public final StartPageController controller;
    public final int kind;

    public PageCallback(StartPageController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
