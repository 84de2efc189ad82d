package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe of an animation's JSON (KeyframeParser). A static value becomes a keyframe
 * of that value alone. An animated keyframe is an object: "t" its start frame, "s" and "e" its
 * start and end values, "o" and "i" the out and in control points of its easing curve, "h" 1 to
 * hold the start value, "to" and "ti" the path tangents. A multi-dimensional keyframe may give
 * separate x and y control points ("o": {"x": [x0, x1], "y": [y0, y1]}), which ease x and y apart.
 */
public final class KeyframeReader {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");
    /** Control point y values are kept within this distance of 0. */
    public static final float MAX_CP_VALUE = 100f;
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private KeyframeReader() {
    }

    public static <T> Keyframe<T> read(JsonReader reader, LottieComposition composition, float scale,
            ValueReader<T> valueReader, boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueReader.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        // [0] the shared control point, [1] and [2] the x and y ones of a multi-dimensional key.
        PointF[] out = new PointF[3];
        PointF[] in = new PointF[3];
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueReader.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueReader.parse(reader, scale);
                    break;
                case 3:
                    readControlPoint(reader, out, multiDimensional);
                    break;
                case 4:
                    readControlPoint(reader, in, multiDimensional);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = readPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Keyframe<T> keyframe;
        if (hold) {
            keyframe = new Keyframe<>(composition, startValue, startValue, LINEAR_INTERPOLATOR, startFrame, null);
        } else if (out[1] != null && out[2] != null && in[1] != null && in[2] != null) {
            keyframe = new Keyframe<>(composition, startValue, endValue,
                    interpolatorFor(out[1], in[1]), interpolatorFor(out[2], in[2]), startFrame, null);
        } else {
            Interpolator interpolator = out[0] != null && in[0] != null ? interpolatorFor(out[0], in[0]) : LINEAR_INTERPOLATOR;
            keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        }
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /**
     * A control point object {"x": .., "y": ..}: numbers give the shared point; in a
     * multi-dimensional keyframe, arrays give the x curve's point (first items) and the y curve's
     * (second items).
     */
    public static void readControlPoint(JsonReader reader, PointF[] points, boolean multiDimensional) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            points[0] = readPoint(reader, 1f);
            return;
        }
        float[] x = null;
        float[] y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = readComponents(reader);
                    break;
                case 1:
                    y = readComponents(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (x == null || y == null) {
            return;
        }
        if (multiDimensional && x.length > 1 && y.length > 1) {
            points[1] = new PointF(x[0], y[0]);
            points[2] = new PointF(x[1], y[1]);
        } else {
            points[0] = new PointF(x[0], y[0]);
        }
    }

    /** A number, or the numbers of an array (at least one: an empty array reads as 0). */
    public static float[] readComponents(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NUMBER) {
            return new float[] {(float) reader.nextDouble()};
        }
        float[] values = new float[2];
        int count = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() == JsonReader.Token.NUMBER && count < 2) {
                values[count++] = (float) reader.nextDouble();
            } else {
                reader.skipValue();
            }
        }
        reader.endArray();
        if (count < 2) {
            return new float[] {values[0]};
        }
        return values;
    }

    /** A point given as [x, y], as two numbers in a row, or as {"x": .., "y": ..}; scaled. */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.NUMBER) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            return new PointF(x * scale, y * scale);
        }
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = readComponents(reader)[0];
                    break;
                case 1:
                    y = readComponents(reader)[0];
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    /**
     * The easing curve of two control points: x kept within -1 and 1, y within the largest control
     * value. A curve the platform refuses (one that loops back) is retried with x within 0 and 1,
     * and eases linearly when that fails too.
     */
    public static Interpolator interpolatorFor(PointF cp1, PointF cp2) {
        float x1 = clamp(cp1.x, -1f, 1f);
        float y1 = clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE);
        float x2 = clamp(cp2.x, -1f, 1f);
        float y2 = clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE);
        try {
            return PathInterpolatorCompat.create(x1, y1, x2, y2);
        } catch (IllegalArgumentException e) {
            try {
                return PathInterpolatorCompat.create(Math.min(Math.max(x1, 0f), 1f), y1, Math.min(Math.max(x2, 0f), 1f), y2);
            } catch (IllegalArgumentException again) {
                return LINEAR_INTERPOLATOR;
            }
        }
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
