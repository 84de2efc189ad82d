/*
 * Callback that receives a string key paired with an IncognitoMode value.
 */
package unnamed;

public interface ResultCallback3 {
    void onValue(String key, IncognitoMode value);
}
