package unnamed;

/**
 * The kinds of permission a site may ask for, in the browser engine's numbering: a constant's
 * ordinal is the engine's value (stored settings are keyed by it, so the order must not change).
 */
public enum PermissionType {
    MIDI_SYSEX,
    PUSH_MESSAGING,
    NOTIFICATIONS,
    GEOLOCATION,
    PROTECTED_MEDIA_IDENTIFIER,
    MIDI,
    DURABLE_STORAGE,
    AUDIO_CAPTURE,
    VIDEO_CAPTURE,
    BACKGROUND_SYNC,
    FLASH,
    SENSORS,
    ACCESSIBILITY_EVENTS,
    CLIPBOARD_READ_WRITE,
    PAYMENT_HANDLER,
    BACKGROUND_FETCH,
    IDLE_DETECTION,
    PERIODIC_BACKGROUND_SYNC,
    WAKE_LOCK_SCREEN,
    WAKE_LOCK_SYSTEM,
    NFC,
    WEB3,
    EXTERNAL_APPS,
    VR,
    CAMERA_PAN_TILT_ZOOM,
    WINDOW_PLACEMENT,
    LOCAL_FONTS,
    AUTOMATIC_DOWNLOADS,
    DISPLAY_CAPTURE,
    FILE_HANDLING,
    STORAGE_ACCESS_GRANT;

    private static final PermissionType[] VALUES = values();

    /** The type of the engine's value. */
    public static PermissionType fromValue(int value) {
        if (value < 0 || value >= VALUES.length) {
            throw new IllegalArgumentException("Unknown permission type " + value);
        }
        return VALUES[value];
    }
}
