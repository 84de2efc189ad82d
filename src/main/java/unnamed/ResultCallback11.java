/*
 * Callback that receives a ResultHolder together with a StringHolder value.
 */
package unnamed;

public interface ResultCallback11 {
   void handle(ResultHolder holder, StringHolder value);
}
