package unnamed;

/** A property reference that hands its work on to the property it reflects (AbstractDelegate). */
public interface ForwardingProperty {
    void forward();
}
