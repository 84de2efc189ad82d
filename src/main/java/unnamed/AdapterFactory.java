package unnamed;

/** The mediation adapter source a banner ad manager is made with; the stand-in has none to give. */
public final class AdapterFactory {
}
