package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The trim paths that apply to one path (PathContent, PolystarContent), applied in turn. */
public final class PathModifier {
    public final List<TrimPathContent> contents = new ArrayList<>();

    /** Trims the path in place by each trim path, the last added first; hidden ones are skipped. */
    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            if (trimPath == null || trimPath.hidden) {
                continue;
            }
            float start = trimPath.startAnimation.getValue() / 100f;
            float end = trimPath.endAnimation.getValue() / 100f;
            float offset = trimPath.offsetAnimation.getValue() / 360f;
            Utils.applyTrimPathIfNeeded(path, start, end, offset);
        }
    }
}
