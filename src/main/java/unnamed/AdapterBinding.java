package unnamed;

/** The binder-side binding of a mediation ad, which the loaded ad's wrapper keeps. */
public interface AdapterBinding {
}
