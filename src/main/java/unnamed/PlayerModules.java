package unnamed;

/** The player's module settings (SwitchSupplier kind 0 hands their value on, held). */
public final class PlayerModules {
    private PlayerModules() {
    }

    public static final class Settings {
        public final Object value;

        public Settings(Object value) {
            this.value = value;
        }
    }
}
