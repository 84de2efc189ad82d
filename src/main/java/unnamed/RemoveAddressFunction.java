/*
 * Wraps the manager's removeAddress call as a one-argument function that takes a string and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.opera.android.autofill.AutofillManager;
import kotlin.jvm.functions.Function1;

public final class RemoveAddressFunction extends TypedValue4 implements Function1 {
  public RemoveAddressFunction(Object autofillManager) {
    super(1, autofillManager, AutofillManager.class, "removeAddress", "removeAddress(Ljava/lang/String;)V");
  }

  @Override
  public final Object invoke(Object value) {
    // The argument must be a String; any other type fails at this cast.
    String p1 = (String) value;
    ((AutofillManager) this.receiver).removeAddress(p1);
    return Unit.INSTANCE;
  }
}
