/*
 * Mutable box for one string; value starts null and is read and written directly.
 */
package unnamed;

public class StringHolder {
    public String value;
}
