package bridavex.com.clientapisdk.extensions.interfaces;

/** The common type of the extensions a client API manager is built with; each manager picks the kinds it needs. */
public interface Extension {
}
