package unnamed;

/**
 * The ad network an ad event is reported under (BrowserEventSink's ad statistics: onAppLoad,
 * onEventLoad ...); AdNetwork.typeOf gives the one of an ad network by its name.
 */
public enum NavigationType {
    ADX,
    ADMOB,
    FACEBOOK,
    YANDEX,
    PANGLE
}
