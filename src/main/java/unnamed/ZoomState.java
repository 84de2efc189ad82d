package unnamed;

/**
 * The live-score zoom state the browser event sink hears (BrowserEventSink.onZoomReset); DEFAULT
 * when the live scores' permission checker is off.
 */
public enum ZoomState {
    DEFAULT
}
