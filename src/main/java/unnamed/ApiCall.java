package unnamed;

import java.io.IOException;

/**
 * Through execute, a call returns its response or throws IOException. Through enqueue, it delivers
 * the outcome to the callback.
 */
public abstract interface ApiCall<T> extends Cloneable {

  public void cancel();

  public ApiCall<T> clone();

  public void enqueue(ApiCallback<T> callback);

  public ApiResponse<T> execute() throws IOException;

  public boolean isExecuted();

  public HttpRequest request();

  /** Starts the call on the Play services client and hands back its pending result (TypedCallbacks.execute). */
  public com.google.android.gms.common.api.internal.BasePendingResult start();
}
