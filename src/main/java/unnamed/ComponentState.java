package unnamed;

/** Holds a component's instance once it is made; FieldProvider hands it out (null before). */
public final class ComponentState {
    public Object instance;
}
