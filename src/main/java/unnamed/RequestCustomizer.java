package unnamed;

import com.opera.api.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * Adjusts an image request before it is loaded (PicassoTargets.RetryTarget hands it each request
 * it makes: the first load and the one-shot retry).
 */
public interface RequestCustomizer extends Callback<RequestCreator> {
}
