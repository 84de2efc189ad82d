package unnamed;

/**
 * An ad's tracked events. The order is fixed: VideoAdSession maps the ordinals of START (7)
 * through EXIT_FULLSCREEN (23) onto the measurement SDK's media events.
 */
public enum AdEvent {
    IMPRESSION,
    VIEWABLE_IMPRESSION,
    CLICK,
    VIDEO_LOAD,
    LOADED,
    ERROR,
    CREATIVE_VIEW,
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE,
    CLOSE,
    PROGRESS,
    EXPAND,
    COLLAPSE,
    MUTE,
    UNMUTE,
    SKIP,
    PAUSE,
    BUFFER_START,
    RESUME,
    FULLSCREEN,
    EXIT_FULLSCREEN
}
