package unnamed;

/** A provider of a Boolean switch (ComponentFactory hands it on unread, to the settings models that read it when they refresh). */
public interface LazyProvider4 extends Provider4 {
}
