package unnamed;

import java.util.List;

/**
 * T is shared by the keyframe values and the data host.
 */
public interface KeyframeSource<T, X> {
    boolean isStatic();

    List<KeyframeValue<T>> getKeyframes();

    ContentHost<T, X> getKeyframeData();
}
