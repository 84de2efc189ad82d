package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler
  extends Handler
{
  public SafeHandler(Looper paramLooper)
  {
    super(paramLooper);
  }
  
  public SafeHandler(Looper paramLooper, Handler.Callback paramCallback)
  {
    super(paramLooper, paramCallback);
  }
  
  /**
   * Made final so subclasses cannot change dispatch; it only forwards to Handler.
   */
  @Override
  public final void dispatchMessage(Message paramMessage)
  {
    super.dispatchMessage(paramMessage);
  }
}
