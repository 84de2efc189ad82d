/*
 * Reads one animated property from Lottie JSON into keyframes, then links each keyframe to the
 * next. parseKeyframes reads only the "k" key and turns its value into one static keyframe or into
 * one keyframe per array element through KeyframeReader. setEndFrames then fills each keyframe's
 * end frame, and any missing end value, from its successor and drops an incomplete last keyframe.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;

public final class KeyframeParser {
  public static final JsonReader.Options KEY_PATH = JsonReader.Options.of("k");

  public static <T> ArrayList<Keyframe<T>> parseKeyframes(JsonReader reader,
                                                               LottieComposition composition,
                                                               float scale,
                                                               ValueReader<T> valueFactory,
                                                               boolean fromFirstKeyframe) throws IOException {
    var keyframes = new ArrayList<Keyframe<T>>();

    // A string token here holds an expression instead of keyframes.
    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");

      return keyframes;
    }

    reader.beginObject();

    while (reader.hasNext()) {
      // Any key other than k is skipped whole.
      if (reader.selectName(KEY_PATH) != 0) {
        reader.skipValue();

        continue;
      }

      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
        reader.beginArray();

        // A plain value array is one static keyframe, otherwise each element is a keyframe.
        if (reader.peek() == JsonReader.Token.NUMBER) {
          // A number first means the array is the value itself, read as a single keyframe with the
          // animated flag false.
          keyframes.add(KeyframeReader.read(reader, composition, scale, valueFactory, false, fromFirstKeyframe));
        } else {
          while (reader.hasNext()) {
            keyframes.add(KeyframeReader.read(reader, composition, scale, valueFactory, true, fromFirstKeyframe));
          }
        }

        reader.endArray();
      } else {
        keyframes.add(KeyframeReader.read(reader, composition, scale, valueFactory, false, fromFirstKeyframe));
      }
    }

    reader.endObject();

    setEndFrames(keyframes);

    return keyframes;
  }

  public static <T> void setEndFrames(ArrayList<? extends Keyframe<T>> keyframes) {
    int keyframesSize = keyframes.size();

    // Each keyframe ends where the next starts; a missing end value borrows the next start value,
    // and path keyframes rebuild their path to match.
    for (int i = 0; i < keyframesSize - 1; i++) {
      var keyframeA = keyframes.get(i);
      var keyframeB = keyframes.get(i + 1);
      keyframeA.endFrame = keyframeB.startFrame;

      if (keyframeA.endValue == null && keyframeB.startValue != null) {
        keyframeA.endValue = keyframeB.startValue;

        if (keyframeA instanceof PathKeyframe) {
          ((PathKeyframe) keyframeA).createPath();
        }
      }
    }

    var lastKeyframe = keyframes.get(keyframesSize - 1);

    // The last keyframe is dropped when it lacks a start or end value, unless it is the only one:
    // a list of three whose last has no end value ends with two.
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
