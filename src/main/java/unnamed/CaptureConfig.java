package unnamed;

/**
 * The settings of one scroll-capture bitmap request, handed to BitmapCapture as its status
 * callback; the capture's states go to its CaptureCallback, so nothing is done with them here.
 */
public final class CaptureConfig implements CaptureStatusCallback {
    @Override
    public final void onResult(Integer state) {
    }
}
