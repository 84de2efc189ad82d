/*
 * A controller that only hands its callback to the base class and reports itself as never
 * dismissible.
 */
package unnamed;

public final class NoOpController extends BaseController {

    public NoOpController(final ControllerCallback callback) {
        super(callback);
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }
}
