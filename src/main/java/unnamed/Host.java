package unnamed;

/** Something that hosts the app's wallet and browser parts: the browser host and the wallet's host. */
public interface Host {
}
