package unnamed;

/**
 * The ad listener handed to an ads service stub: told (onAction) when the ad fails to load.
 */
public interface AdListenerStub extends RemoteCallback2 {
}
