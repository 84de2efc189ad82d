/*
 * Wraps the manager's getAddresses call as a one-argument function that takes a callback and
 * returns Unit.
 */
package unnamed;

import com.opera.android.autofill.AutofillManager;
import com.opera.api.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GetAddressesFunction extends TypedValue4 implements Function1 {
  public GetAddressesFunction(Object autofillManager) {
    // Passes the arity 1, the receiver, the declaring class, the method name and its JVM signature
    // to the superclass, which keeps the receiver used in invoke.
    super(1, autofillManager, AutofillManager.class, "getAddresses", "getAddresses(Lcom/opera/api/Callback;)V");
  }

  @Override
  public final Object invoke(Object value) {
    Callback callback = (Callback) value;
    ((AutofillManager) this.receiver).getAddresses(callback);
    return Unit.INSTANCE;
  }
}
