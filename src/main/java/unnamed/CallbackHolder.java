/*
 * Implements SuggestionsAdapter.Listener and only keeps the SuggestionsController it is given.
 */
package unnamed;

public final class CallbackHolder implements SuggestionsAdapter.Listener {

   public final SuggestionsController controller;

   public CallbackHolder(SuggestionsController controller) {
      this.controller = controller;
   }
}
