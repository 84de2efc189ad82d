package unnamed;

/** A constant that stands for an int value (an enum's wire or stored value). */
public interface IntValued {
    int getValue();
}
