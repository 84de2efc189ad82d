package unnamed;

/** A map key that can be made unchangeable (UnmodifiableMapSet freezes its keys with the map). */
public interface FreezableKey {
    void freeze();
}
