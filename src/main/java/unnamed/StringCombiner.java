/*
 * Combines two strings into one; the rule is left to each implementation.
 */
package unnamed;

public interface StringCombiner {
    String combine(String str, String str2);
}
