/*
 * Provides Lottie keyframes: whether the source is static, its keyframe list, and a ContentHost
 * for the keyframe data.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public interface KeyframeSource<T, X> {
    boolean isStatic();

    List<Keyframe<T>> getKeyframes();

    ContentHost<T, X> getKeyframeData();
}
