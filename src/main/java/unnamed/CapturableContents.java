package unnamed;

/**
 * A tab's page contents, with the capture that turns the page into a bitmap.
 */
public final class CapturableContents {
    public final PageCapture pageCapture;

    public CapturableContents(PageCapture pageCapture) {
        this.pageCapture = pageCapture;
    }
}
