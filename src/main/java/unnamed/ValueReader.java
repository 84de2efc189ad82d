package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one keyframe value of an animation's JSON (KeyframeParser), scaled by scale where it is a size. */
public interface ValueReader<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
