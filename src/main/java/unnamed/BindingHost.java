package unnamed;

import com.opera.android.LifecycleBinder;

/** A listener a LifecycleBinder keeps between bindHost and unbindHost; told (onAction) when the data changes. */
public interface BindingHost extends LifecycleBinder.Callback2 {
}
