/*
 * Handler bound to a given looper that passes every message to Handler.dispatchMessage unchanged;
 * being final, dispatch cannot be overridden by subclasses.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler
  extends Handler
{
  public SafeHandler(Looper looper)
  {
    super(looper);
  }
  
  public SafeHandler(Looper looper, Handler.Callback callback)
  {
    super(looper, callback);
  }
  
  @Override
  public final void dispatchMessage(Message message)
  {
    super.dispatchMessage(message);
  }
}
