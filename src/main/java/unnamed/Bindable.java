package unnamed;

/** Something a binding attaches to (SwitchCallback5's default kind hands it to the entry's BindListener). */
public interface Bindable {
}
