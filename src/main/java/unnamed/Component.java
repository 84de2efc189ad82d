package unnamed;

/**
 * Marker of a dependency component interface (ComponentProvider, ReadinessCheck): the accessors
 * stand in the interfaces that extend it. Firebase's registrar components are
 * com.google.firebase.components.Component.
 */
public interface Component {
}
