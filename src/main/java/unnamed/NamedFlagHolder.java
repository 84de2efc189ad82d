/*
 * Pairs a name with FlagHolder2's default-enabled flag.
 */
package unnamed;

public class NamedFlagHolder extends FlagHolder2 {
   public final Object name;

   public NamedFlagHolder(String name, boolean defaultEnabled) {
      super(defaultEnabled);
      this.name = name;
   }
}
